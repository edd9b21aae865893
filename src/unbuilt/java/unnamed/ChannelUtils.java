package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl;
import kotlinx.coroutines.internal.Symbol;

public abstract class ChannelUtils {

    /**
     * A single shared sentinel instance. Compare against this field rather than against a new
     * Symbol with the same name.
     */
    public static final Symbol noValueSymbol = new Symbol("NO_VALUE");

    /**
     * Reads the buffer element at the index, masked by the array length (a power of two).
     */
    public static final Object getElement(Object[] objArr, long index) {
        // Masking stands in for a modulo only when the length is a power of two. For example,
        // length 8 and index 10 select slot 2.
        int mask = objArr.length - 1;
        // The int cast keeps the low 32 bits of the index. That is enough because the mask is
        // always below 2^31.
        return objArr[((int) index) & mask];
    }

    /**
     * Writes the buffer element at the index, masked by the array length (a power of two).
     */
    public static final void setElement(Object[] objArr, long index, Object value) {
        int mask = objArr.length - 1;
        objArr[((int) index) & mask] = value;
    }


    /**
     * Returns the source itself when the capacity is 0 or -3 and overflow suspends;
     * otherwise wraps it in a ChannelFlowOperatorImpl.
     */
    public static final FlowCollector buildChannelFlow(ObjectLookup source,
                                                       final ContextSet context,
                                                       final int capacity,
                                                       final BufferOverflow onBufferOverflow) {
        // The shortcut needs both conditions together. Capacity 0 with a dropping overflow policy
        // still gets wrapped.
        return ((capacity == 0 || capacity == -3) && onBufferOverflow == BufferOverflow.SUSPEND)
                        ? source
                        : new ChannelFlowOperatorImpl<>(source, context, capacity, onBufferOverflow);
    }
}
