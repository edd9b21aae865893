/*
 * Decides from the request configuration, session and context whether a redirect applies, and
 * builds the follow-up request, which may throw ProtocolException.
 */
package unnamed;

import org.apache.http.ProtocolException;
import org.apache.http.client.methods.HttpRequestBase;

public interface RedirectStrategy {
    HttpRequestBase createRequest(RequestConfigProvider2 requestConfig, Session2 session, AttributeStore context) throws ProtocolException;

    boolean isRedirect(RequestConfigProvider2 requestConfig, Session2 session, AttributeStore context);
}
