/*
 * Defines one operation that writes content into a given output stream.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writable content.
 */
public interface BodyWriter {

    void writeTo(OutputStream outStream) throws IOException;

}
