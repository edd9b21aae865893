/*
 * Receives a Google API client HttpRequest and may throw IOException while handling it.
 */
package unnamed;

import com.google.api.client.http.HttpRequest;

import java.io.IOException;

public interface RequestInitializer {
    void initialize(HttpRequest httpRequest) throws IOException;
}
