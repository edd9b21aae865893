/*
 * Extends ComparisonBase with a boolean test over two Comparable values.
 */
package unnamed;

public interface ComparablePredicate extends ComparisonBase {
    boolean matches(Comparable first, Comparable second);
}
