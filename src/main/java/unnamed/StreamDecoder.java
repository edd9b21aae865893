package unnamed;

import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * A Component used to decode a given InputStream at runtime into instances.
 */
public interface StreamDecoder {
    /**
     * Reads input with the given charset and returns an instance of type.
     */
    Object decode(InputStream input, Charset charset, Class type);
}
