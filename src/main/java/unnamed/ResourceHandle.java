/*
 * Marker type adding nothing to Closeable; implementors are released through close().
 */
package unnamed;

import java.io.Closeable;

public interface ResourceHandle extends Closeable {
}
