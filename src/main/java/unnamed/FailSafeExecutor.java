/*
 * Executor wrapper that forwards each task to a delegate and records any rejection on a shared
 * SettableFuture instead of throwing it.
 */
package unnamed;

import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class FailSafeExecutor implements Executor {
    public final Executor delegate;
    /**
     * The first rejected task fails this future; a later rejection's setException returns false
     * because the future is already complete.
     */
    public final SettableFuture future;

    public FailSafeExecutor(Executor executor, SettableFuture abstractFuture) {
        this.delegate = executor;
        this.future = abstractFuture;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        try {
            // Only RejectedExecutionException is caught, so other runtime exceptions from the
            // delegate still reach the caller.
            this.delegate.execute(runnable);
        } catch (RejectedExecutionException e) {
            // A rejected task fails the future instead of propagating to the caller.
            this.future.setException(e);
        }
    }
}
