/*
 * Supplies an Object through its single getValue method.
 */
package unnamed;

public interface ValueSource {
    Object getValue();
}
