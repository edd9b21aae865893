package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

/** An {@link ExecutorService} whose submit methods return a {@code CallbackFuture}. */
public interface TaskExecutorService extends ExecutorService, AutoCloseable {
    /**
     * Narrows the ExecutorService return types, so callers get a CallbackFuture without casting.
     */
    public abstract CallbackFuture submit(Runnable t);
    public abstract CallbackFuture submit(Callable t2);
    public abstract CallbackFuture submit(Runnable t, Object t2);
}
