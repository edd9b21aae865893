package unnamed;

import org.apache.http.HttpException;
import org.apache.http.HttpHost;
import org.apache.http.conn.routing.HttpRoute;

/**
 * Determines the route that a request takes to the target host.
 */
public interface RoutePlanner {

    /**
     * Determines the route for a request.
     *
     * @param target the target host for the request
     * @param request the request to execute
     * @param context the context to use for the execution
     *
     * @return the route that the request should take
     *
     * @throws HttpException in case of a problem
     */
    HttpRoute planRoute(HttpHost target,RequestConfigProvider2 request,
                        AttributeStore context)
            throws HttpException;

}
