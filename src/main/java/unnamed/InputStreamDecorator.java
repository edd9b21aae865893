/*
 * Wraps one InputStream in another; the wrapping itself may throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface InputStreamDecorator {
  InputStream wrap(InputStream in) throws IOException;
}
