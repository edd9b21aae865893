/*
 * Turns a Tink key into its proto serialization, with a SecretKeyAccess token granting access to
 * secret material.
 */
package unnamed;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.internal.ProtoKeySerialization;

public interface KeySerializationCallback {
    ProtoKeySerialization serializeKey(Key key, SecretKeyAccess access);
}
