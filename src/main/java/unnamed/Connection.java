/*
 * Declares a closeable connection that reports its capacity and its open and ready states, accepts
 * a limit, and can be shut down.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public interface Connection extends Closeable {
    int getCapacity();

    boolean isOpen();

    boolean isReady();

    void setLimit(int i);

    void shutdown() throws IOException;
}
