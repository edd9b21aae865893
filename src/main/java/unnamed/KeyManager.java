/*
 * Contract for building primitives from serialized keys and new KeyData from key formats,
 * reporting its key type and primitive class.
 */
package unnamed;

import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.shaded.protobuf.ByteString;

import java.security.GeneralSecurityException;

public interface KeyManager {

    Object getPrimitive(ByteString serialized) throws GeneralSecurityException;

    String getKeyType();

    Class getPrimitiveClass();

    KeyData newKeyData(ByteString keyFormat) throws GeneralSecurityException;
}
