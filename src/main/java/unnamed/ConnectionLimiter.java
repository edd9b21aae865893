/*
 * Maps an HTTP route to the maximum number of connections allowed for it.
 */
package unnamed;

import org.apache.http.conn.routing.HttpRoute;

public interface ConnectionLimiter {
    int maxConnectionsFor(HttpRoute route);
}
