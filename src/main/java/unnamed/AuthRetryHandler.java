package unnamed;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAuthIOException;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpResponse;

/**
 * This handler receives the failed response and may throw GoogleAuthIOException, so callers must
 * handle that as well as a false return.
 */
public interface AuthRetryHandler {
  
  /**
   * Returns true if the request should be retried or false if it shouldn't.
   * 
   * @param request The {@link HttpRequest}.
   * @param response The {@link HttpResponse} to process.
   * @return Whether to retry the request.
   */
  boolean handleAuthFailure(
      HttpRequest request, HttpResponse response, boolean supportsUnsuccessfulResponse)
      throws GoogleAuthIOException;
}
