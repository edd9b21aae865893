/*
 * Pool contract over Apache HttpClient routes: lease a connection for a route and state, connect
 * or upgrade it, release it with a timeout and unit, abort it, close expired or idle connections,
 * and shut down. Only upgrade declares IOException.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.conn.routing.HttpRoute;

public interface ConnectionPoolOps {
    ConnectionLease leaseConnection(HttpRoute route, Object state);
    void connect(PooledConnection pool, HttpRoute route, int timeout, HttpClientContext context);
    void upgrade(PooledConnection pool, HttpRoute route, HttpClientContext context) throws IOException;
    void closeExpired();
    void closeIdle(long idleTime);
    void release(PooledConnection pool, Object state, long timeout, TimeUnit unit);
    void abortRequest(PooledConnection pool, HttpRoute route);
    void shutdown();
}
