package unnamed;

import com.google.api.client.http.HttpRequest;

/**
 * The decision is made from the request alone, because no response is passed in.
 */
public interface HttpRetryHandler {
  
  /**
   * Determines if the request should be retried.
   * 
   * @param request The {@link HttpRequest} being sent
   * @return true if the request should be retried
   */
  boolean shouldRetry(HttpRequest request, boolean supportsUnsuccessfulResponse);
}
