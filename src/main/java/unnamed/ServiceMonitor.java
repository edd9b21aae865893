/*
 * Contract exposing a Guava Service's state, its failure cause and listener registration on a
 * given executor.
 */
package unnamed;

import com.google.common.util.concurrent.Service;

import java.util.concurrent.Executor;

public interface ServiceMonitor {

    void addListener(Service.Listener listener, Executor executor);

    Service.State state();

    Throwable getFailureCause();
}
