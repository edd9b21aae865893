package unnamed;

import java.io.IOException;

/**
 * Converts one untyped input into an untyped result, and may throw IOException.
 */
public interface Parser {
    Object parse(Object obj) throws IOException;
}
