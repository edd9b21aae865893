/*
 * Tests whether an item matches and assigns it an integer rank.
 */
package unnamed;

public interface ItemMatcher {
    public abstract boolean matches(Object item);
    public abstract int rank(Object item);
}
