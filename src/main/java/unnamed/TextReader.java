/*
 * Serializable source whose readText returns a String and may throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.Serializable;

public interface TextReader extends Serializable {
  String readText() throws IOException;
}
