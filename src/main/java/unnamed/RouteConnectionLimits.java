/*
 * Contract for reading and setting the maximum connection count for each HttpRoute.
 */
package unnamed;

import org.apache.http.conn.routing.HttpRoute;

public interface RouteConnectionLimits {
  int getMaxPerRoute(HttpRoute route);

  void setMaxPerRoute(HttpRoute route, int max);
}
