/*
 * Reads a Number from a Gson JsonReader and may throw MalformedJsonException.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.MalformedJsonException;

public interface NumberReader {
    Number readNumber(JsonReader jsonReader) throws MalformedJsonException;
}
