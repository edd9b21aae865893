/*
 * Contract for a pool that can be shut down and that leases a PoolEntry for a long time argument,
 * possibly throwing interruption or pool-timeout exceptions.
 */
package unnamed;

import org.apache.http.pool.PoolEntry;

import org.apache.http.conn.ConnectionPoolTimeoutException;

public interface ConnectionPool {
    void shutdown();

    PoolEntry leaseConnection(long time) throws InterruptedException, ConnectionPoolTimeoutException;
}
