/*
 * Adds a blocking close to any executor that also runs tasks: it shuts down, waits until
 * termination, and keeps the thread's interrupt status.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public interface AutoCloseableExecutor extends ExecutorService, TaskExecutor, AutoCloseable {

    // lets executors be used in try-with-resources statements
    @Override
    default void close() {
        // The common pool is returned as is, never shut down or waited on.
        if (this == ForkJoinPool.commonPool())
            return;

        boolean terminated = isTerminated();
        if (!terminated) {
            shutdown();
            boolean interrupted = false;
            while (!terminated) {
                try {
                    terminated = awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    if (!interrupted) {
                        // The first interrupt cancels running tasks; later interrupts are ignored
                        // while waiting goes on.
                        shutdownNow();
                        interrupted = true;
                    }
                }
            }
            if (interrupted) {
                // Restores the interrupt flag that the wait loop swallowed.
                Thread.currentThread().interrupt();
            }
        }
    }
}
