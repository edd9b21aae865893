/*
 * Exposes a Class object through its single getType method.
 */
package unnamed;

public interface TypeProvider {
    Class getType();
}
