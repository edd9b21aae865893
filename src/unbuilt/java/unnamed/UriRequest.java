/*
 * A request exposing its URI, its method name, its completion state and an abort call.
 */
package unnamed;

import java.net.URI;

public interface UriRequest extends RequestConfigProvider2 {
   URI getUri();

   void abort();

   String getMethod();

   boolean isComplete();
}
