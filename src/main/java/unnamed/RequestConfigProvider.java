/*
 * Supplies an Apache HttpClient RequestConfig when asked for one.
 */
package unnamed;

import org.apache.http.client.config.RequestConfig;

public interface RequestConfigProvider {
    RequestConfig getRequestConfig();
}
