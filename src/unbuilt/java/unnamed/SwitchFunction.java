/*
 * Applies a one-argument transform chosen by kind. Kind 0 treats the delegate as a GraphStructure
 * and returns the node adjacent to the stored argument on the input's edge. Any other kind
 * combines the stored argument with the input.
 */
package unnamed;

import java.util.Objects;

public final class SwitchFunction implements Transformer3 {
    public final Object argument;
    public final ValueIterableProvider delegate;
    public final int kind;

    public SwitchFunction(ValueIterableProvider valueIterableProvider, Object obj, int i) {
        this.kind = i;
        this.delegate = valueIterableProvider;
        this.argument = obj;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        Object obj2 = this.argument;
        ValueIterableProvider valueIterableProvider = this.delegate;
        switch (i) {
            case 0:
                return ((GraphStructure) valueIterableProvider).edgeEndpoints(obj).adjacentNode(obj2);
            default:
                Object result = ((Combiner) valueIterableProvider).combine(obj2, obj);
                // A null combination result throws NullPointerException here instead of being
                // returned.
                Objects.requireNonNull(result);
                return result;
        }
    }
}
