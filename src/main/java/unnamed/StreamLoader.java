/*
 * Contract with two InputStream-loading methods and a clear method, all able to throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface StreamLoader {
    void load(InputStream input) throws IOException;

    void loadFromStream(InputStream input) throws IOException;

    void clear() throws IOException;
}
