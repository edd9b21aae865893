/*
 * A FlowCollector that can build another collector from a context, a capacity and an overflow
 * policy.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;

public interface ChannelFactory extends FlowCollector {
   FlowCollector createChannel(ContextSet context, int capacity, BufferOverflow onBufferOverflow);
}
