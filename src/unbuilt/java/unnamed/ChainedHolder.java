/*
 * Extends ParentSource with getters for a primary Predicate3 and a parent ParentSource.
 */
package unnamed;

public interface ChainedHolder extends ParentSource {
    public Predicate3 getPrimary();
    public ParentSource getParent();
}
