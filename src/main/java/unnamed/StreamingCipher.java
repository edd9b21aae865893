package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

/**
 * Declares two cipher operations on ByteBuffers: one encrypts a segment into an output buffer, and
 * one sets a nonce. Both may throw GeneralSecurityException.
 */
public interface StreamingCipher {
    void encryptSegment(ByteBuffer byteBuffer, int i, boolean z, ByteBuffer byteBuffer2) throws GeneralSecurityException;

    void setNonce(ByteBuffer byteBuffer, byte[] bArr) throws GeneralSecurityException;
}
