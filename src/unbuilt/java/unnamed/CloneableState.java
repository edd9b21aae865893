/*
 * Cloneable contract whose snapshot method returns a NodeState.
 */
package unnamed;

public interface CloneableState extends CloneableBase, Cloneable {
    NodeState snapshot();
}
