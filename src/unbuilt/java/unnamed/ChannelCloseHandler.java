/*
 * Three-argument callback that hands its stored callback and element to
 * CloseableUtilsKt.callUndeliveredElement, then returns Unit. The ContextSet for that call comes
 * from the third argument. The first argument is cast to Throwable, so a non-Throwable there
 * throws ClassCastException, and the second argument is ignored.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

import kotlin.Unit;

import kotlinx.coroutines.channels.BufferedChannel;

public final class ChannelCloseHandler implements TriFunction {
    public final Invocable callback;
    public final Object element;

    public ChannelCloseHandler(Invocable invocable, Object obj) {
        this.callback = invocable;
        this.element = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Throwable th = (Throwable) obj;
        ContextSet contextSet = (ContextSet) obj3;
        AtomicLongFieldUpdater atomicLongFieldUpdater = BufferedChannel.d;
        CloseableUtilsKt.callUndeliveredElement(this.callback, this.element, contextSet);
        return Unit.INSTANCE;
    }
}
