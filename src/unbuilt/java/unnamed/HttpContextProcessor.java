/*
 * Turns an Apache HttpClientContext into an HttpContextResult through adapt.
 */
package unnamed;

import org.apache.http.client.protocol.HttpClientContext;

public interface HttpContextProcessor {
    HttpContextResult adapt(HttpClientContext httpClientContext);
}
