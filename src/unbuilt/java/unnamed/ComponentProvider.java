/*
 * Interface for fetching a registrar's components, plus a shared kind-16 CryptoRegistryAdapter
 * whose provide() creates ArrayDeques.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface ComponentProvider {
    public static final CryptoRegistryAdapter dequeFactory = new CryptoRegistryAdapter(16);

    List getComponents(ComponentRegistrar componentRegistrar);
}
