/*
 * Resolver that hands back the value it was built with.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;

/**
 * A resolved instance holder
 */
public final class ValueHolder3 implements Resolver {
    public final int kind;
    public final Object value;

    public ValueHolder3(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object resolve(ComponentContainer container) {
        // Every kind falls to the default branch, so the container argument is never consulted.
        switch (kind) {
            default:
                return value;
        }
    }
}
