/*
 * Three-argument callback bound to one element, a buffered channel and a source. When invoked it
 * ignores its three arguments. Unless the element is the NO_ELEMENT marker, it passes the element,
 * the channel's b_2 and the source's context to ChannelUtils.callUndeliveredElement, and it then
 * returns Unit.a.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

import kotlin.Unit;

import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.internal.Symbol;

public final class ChannelCloseHandler2 implements TriFunction {
    public final Object element;
    public final BufferedChannel channel;
    public final ReadableSource source;

    public ChannelCloseHandler2(Object element, BufferedChannel channel, ReadableSource source) {
        this.element = element;
        this.channel = channel;
        this.source = source;
    }

    @Override
    public final Object invoke(Object cause, Object value, Object context) {
        AtomicLongFieldUpdater updater = BufferedChannel.d;
        Symbol noElement = ChannelSymbols.NO_ELEMENT;
        Object element = this.element;
        // Only a real element is handed to the undelivered-element handler
        if (element != noElement) {
            ChannelUtils.callUndeliveredElement(this.channel.b_2, element, this.source.getContext());
        }
        return Unit.a;
    }
}
