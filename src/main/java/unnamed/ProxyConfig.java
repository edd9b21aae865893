/*
 * Declares read-only proxy settings: an enabled flag, a port, proxy and target hosts, and a secure
 * flag.
 */
package unnamed;

import org.apache.http.HttpHost;

public interface ProxyConfig {
	public boolean isEnabled();
	public int getPort();
    public HttpHost getProxyHost();
    public HttpHost getTargetHost();
	public boolean isSecure();
}
