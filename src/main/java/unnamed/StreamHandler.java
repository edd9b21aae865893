/*
 * Contract with a flush that may throw IOException and a reset that throws no checked exception.
 */
package unnamed;

import java.io.IOException;

public interface StreamHandler {
    public void flush() throws IOException;
    public void reset();
}
