package unnamed;

import java.io.IOException;

/**
 * getLength may throw IOException, so sizing the content can fail.
 */
public interface RetryableHttpContent extends BodyWriter {

  /** Returns whether this content supports retry. */
  boolean isRetrySupported();

  /** Returns the length of the HTTP content. */
  long getLength() throws IOException;

  /** Returns the content type of the HTTP content. */
  String getType();
}
