/*
 * Session2 that can also be closed, for example in try-with-resources.
 */
package unnamed;

import java.io.Closeable;

public interface ClosableResource extends Session2, Closeable {
}
