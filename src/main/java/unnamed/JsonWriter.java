/*
 * Writer whose calls each return a JsonWriter so they can be chained; every call may throw
 * IOException.
 */
package unnamed;

import java.io.IOException;

public interface JsonWriter {
    JsonWriter writeString(String s) throws IOException;
    JsonWriter writeBoolean(boolean b) throws IOException;
}
