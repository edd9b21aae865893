/*
 * Supplies a shared ExecutorService, or creates one from a thread count and a ThreadFactory.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

public interface ExecutorProvider {
    ExecutorService getExecutor();
    ExecutorService createExecutor(int threads, ThreadFactory factory);
}
