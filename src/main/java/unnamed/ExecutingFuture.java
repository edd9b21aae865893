/*
 * Future extended with addListener, which takes a Runnable together with an Executor.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ExecutingFuture extends Future {
    void addListener(Runnable listener, Executor exec);
}
