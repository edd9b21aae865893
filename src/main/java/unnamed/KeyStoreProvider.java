/*
 * Reports whether a key store is available, then loads it, possibly failing with IOException.
 */
package unnamed;

import java.io.IOException;
import java.security.KeyStore;

public interface KeyStoreProvider {
    boolean isAvailable();

    KeyStore loadKeyStore() throws IOException;
}
