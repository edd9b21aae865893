package unnamed;

import com.google.api.client.http.HttpResponse;

import java.io.IOException;

/**
 * Interface for intercepting HTTP responses.
 */
public interface HttpResponseInterceptor {

  /**
   * Implementations may throw IOException; callers of this hook must handle it.
   */
  void interceptResponse(HttpResponse response) throws IOException;
}
