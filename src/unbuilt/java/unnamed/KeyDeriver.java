package unnamed;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.SecretKeyAccess;

import java.security.GeneralSecurityException;

/** Builds a key from the given key parameters. */
public interface KeyDeriver {
  /**
   * Failure surfaces as GeneralSecurityException, which callers must handle.
   */
  Key deriveKey(KeyParameters keyParameters, SecretKeyAccess access)
      throws GeneralSecurityException;
}
