/*
 * Three-argument callback that acts on one of three coroutine owners, chosen by a case id. Id 0
 * builds and returns a new ChannelCloseHandler2 from the third argument, the channel and the
 * selection. Id 1 forwards the first argument to the owner's invoke, and any other id calls b on a
 * SemaphoreAndMutexImpl; both of these return Unit.INSTANCE.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl;

public final class CancellationHandler implements TriFunction {
    public final Object target;
    public final int caseId;

    public CancellationHandler(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int i = this.caseId;
        Object owner = this.target;
        switch (i) {
            case 0:
                // The first argument must be a ChannelSelection and the owner a BufferedChannel,
                // or the casts throw ClassCastException; the second argument is never read.
                ChannelSelection selection = (ChannelSelection) first;
                BufferedChannel bufferedChannel = (BufferedChannel) owner;
                AtomicLongFieldUpdater atomicLongFieldUpdater = BufferedChannel.d;
                return new ChannelCloseHandler2(third, bufferedChannel, selection);
            case 1:
                // A null first argument passes this cast and is forwarded unchanged.
                Throwable cause = (Throwable) first;
                kotlinx.coroutines.sync.b lockHandler = (kotlinx.coroutines.sync.b) owner;
                AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = CancellableContinuationImpl.f;
                lockHandler.invoke(cause);
                return Unit.INSTANCE;
            default:
                Throwable error = (Throwable) first;
                SemaphoreAndMutexImpl semaphoreAndMutexImpl = (SemaphoreAndMutexImpl) owner;
                AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = SemaphoreAndMutexImpl.c_2;
                semaphoreAndMutexImpl.b();
                return Unit.INSTANCE;
        }
    }
}
