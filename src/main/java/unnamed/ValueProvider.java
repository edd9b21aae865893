/*
 * Contract that returns a single untyped value.
 */
package unnamed;

public interface ValueProvider {
    Object getValue();
}
