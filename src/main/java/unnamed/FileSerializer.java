/*
 * Contract for reading a value from a file stream, writing one to a stream, and supplying an empty
 * value.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public interface FileSerializer {
  Object readFrom(FileInputStream fileInputStream);

  void writeTo(Object value, FileOutputStream fileOutputStream) throws IOException;

  Object createEmpty();
}
