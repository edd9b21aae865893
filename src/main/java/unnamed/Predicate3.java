/*
 * Boolean test on an arbitrary object, with equals redeclared in the contract.
 */
package unnamed;

public interface Predicate3 {
    boolean apply(Object value);

    @Override
    boolean equals(Object other);
}
