/*
 * Pairs each input with one fixed value as a Guava ordered EndpointPair.
 */
package unnamed;

import com.google.common.graph.EndpointPair;

public final class EndpointPairMapper implements Transformer3 {
    public final int kind;
    public final Object value;

    public EndpointPairMapper(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 0 yields (input, value); every other kind, negatives included, yields (value,
        // input).
        switch (this.kind) {
            case 0:
                return EndpointPair.ordered(obj, this.value);
            default:
                return EndpointPair.ordered(this.value, obj);
        }
    }
}
