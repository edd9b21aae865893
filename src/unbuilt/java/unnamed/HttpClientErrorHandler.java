/*
 * BiFunction that passes a value, a Throwable and the captured HttpCallContext to
 * LoggingHttpClient.a when kind is 0, and to RetryingHttpClient.b for any other kind.
 */
package unnamed;

import com.openai.core.http.LoggingHttpClient;
import com.openai.core.http.RetryingHttpClient;

import java.util.function.BiFunction;

public final class HttpClientErrorHandler implements BiFunction {
    public final int kind;
    public final HttpCallContext client;

    public HttpClientErrorHandler(HttpCallContext client, int kind) {
        this.kind = kind;
        this.client = client;
    }

    @Override
    public Object apply(Object t, Object u) {
        int k = kind;
        HttpCallContext c = client;
        // A second argument that is not a Throwable throws ClassCastException, while null is
        // passed through unchanged.
        Throwable thrown = (Throwable) u;
        switch (k) {
            case 0:
                return LoggingHttpClient.a(c, t, thrown);
            default:
                return RetryingHttpClient.b(c, t, thrown);
        }
    }
}
