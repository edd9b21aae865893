/*
 * A provider whose get always throws IllegalStateException, so it never supplies a value.
 */
package unnamed;

public final class ThrowingProvider implements Provider2 {

    @Override
    public Object get() {
        throw new IllegalStateException();
    }
}
