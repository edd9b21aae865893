/*
 * Single-method predicate that tests a primitive int value.
 */
package unnamed;

public interface IntPredicate3 {
   boolean test(int value);
}
