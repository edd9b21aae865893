/*
 * Creates a service object by name from a given security Provider.
 */
package unnamed;

import java.security.Provider;

public interface ServiceLookup {
    Object createService(String serviceName, Provider provider);
}
