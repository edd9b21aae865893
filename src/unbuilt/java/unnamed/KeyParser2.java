/*
 * Rebuilds a Tink key object from parameters plus raw key material read from an InputStream, with
 * the constructor-time keyType choosing one of nine key families. Each branch first casts
 * parameters to that family's parameters class, so a mismatched pair fails with ClassCastException
 * before the stream is read. Key bytes come from Util.d, which is given the stream, a size (from
 * the parameters, or a fixed 32) and the SecretKeyAccess token. Those bytes then go into the
 * family's builder or static factory, together with the integer argument where that family takes
 * one.
 */
package unnamed;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.AesCtrHmacAeadKey;
import com.google.crypto.tink.aead.AesCtrHmacAeadKeyManager;
import com.google.crypto.tink.aead.AesCtrHmacAeadParameters;
import com.google.crypto.tink.aead.AesGcmKey;
import com.google.crypto.tink.aead.AesGcmKeyManager;
import com.google.crypto.tink.aead.AesGcmParameters;
import com.google.crypto.tink.aead.AesGcmSivKey;
import com.google.crypto.tink.aead.AesGcmSivKeyManager;
import com.google.crypto.tink.aead.AesGcmSivParameters;
import com.google.crypto.tink.aead.XChaCha20Poly1305Key;
import com.google.crypto.tink.aead.XChaCha20Poly1305KeyManager;
import com.google.crypto.tink.aead.XChaCha20Poly1305Parameters;
import com.google.crypto.tink.daead.AesSivKey;
import com.google.crypto.tink.daead.AesSivKeyManager;
import com.google.crypto.tink.daead.AesSivParameters;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.Util;
import com.google.crypto.tink.mac.HmacKey;
import com.google.crypto.tink.mac.HmacKeyManager;
import com.google.crypto.tink.mac.HmacParameters;
import com.google.crypto.tink.prf.HmacPrfKey;
import com.google.crypto.tink.prf.HmacPrfKeyManager;
import com.google.crypto.tink.prf.HmacPrfParameters;
import com.google.crypto.tink.signature.Ed25519Parameters;
import com.google.crypto.tink.signature.Ed25519PrivateKey;
import com.google.crypto.tink.signature.Ed25519PrivateKeyManager;
import com.google.crypto.tink.signature.Ed25519PublicKey;
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingKey;
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingKeyManager;
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingParameters;
import com.google.crypto.tink.subtle.Ed25519Sign;
import com.google.crypto.tink.util.Bytes;
import com.google.crypto.tink.util.SecretBytes;

import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class KeyParser2 {
    /**
     * Fixed at construction. Values 0 to 7 each pick a specific family, and every other value,
     * negative ones included, falls to the XChaCha20Poly1305 default.
     */
    public final int keyType;

    public KeyParser2(int keyType) {
        this.keyType = keyType;
    }

    public final Key parseKey(Parameters parameters, InputStream stream, Integer integer, SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
        switch (keyType) {
            case 0: {
                final AesCtrHmacAeadParameters aesCtrHmacAeadParameters = (AesCtrHmacAeadParameters) parameters;
                final PrimitiveConstructor constructor = AesCtrHmacAeadKeyManager.a;
                final AesCtrHmacAeadKey.Builder builder = new AesCtrHmacAeadKey.Builder(null);
                builder.a = aesCtrHmacAeadParameters;
                builder.d = integer;
                // Two reads come from the same stream, in this order: the first, sized by
                // parameters.a, fills builder.b, and the second, sized by parameters.b, fills
                // builder.c. Swapping them would hand each field the other's bytes.
                builder.b = Util.d(stream, aesCtrHmacAeadParameters.a, secretKeyAccess);
                builder.c = Util.d(stream, aesCtrHmacAeadParameters.b, secretKeyAccess);
                return builder.a();
            }
            case 1: {
                final AesGcmHkdfStreamingParameters aesGcmHkdfStreamingParameters = (AesGcmHkdfStreamingParameters) parameters;
                final PrimitiveConstructor constructor2 = AesGcmHkdfStreamingKeyManager.a;
                // This key is built through a static factory rather than a builder, and the
                // integer argument is not passed to it.
                return AesGcmHkdfStreamingKey.d(aesGcmHkdfStreamingParameters, Util.d(stream, aesGcmHkdfStreamingParameters.a, secretKeyAccess));
            }
            case 2: {
                final AesGcmParameters aesGcmParameters = (AesGcmParameters) parameters;
                final PrimitiveConstructor constructor3 = AesGcmKeyManager.a;
                AesGcmKey key = null;
                // A parameters.a of 24 skips the builder and goes to the error helper, whose
                // message names 192-bit keys (24 × 8 = 192).
                if (aesGcmParameters.a != 24) {
                    final AesGcmKey.Builder builder2 = new AesGcmKey.Builder(null);
                    builder2.a = aesGcmParameters;
                    builder2.c = integer;
                    builder2.b = Util.d(stream, aesGcmParameters.a, secretKeyAccess);
                    key = builder2.a();
                } else {
                    ProtoSerializationUtil.throwGeneralSecurityMessage("192 bit AES GCM Parameters are not valid");
                }
                return key;
            }
            case 3: {
                final AesGcmSivParameters aesGcmSivParameters = (AesGcmSivParameters) parameters;
                final PrimitiveConstructor constructor4 = AesGcmSivKeyManager.a;
                final AesGcmSivKey.Builder builder3 = new AesGcmSivKey.Builder(null);
                builder3.a = aesGcmSivParameters;
                builder3.c = integer;
                builder3.b = Util.d(stream, aesGcmSivParameters.a, secretKeyAccess);
                return builder3.a();
            }
            case 4: {
                final AesSivParameters aesSivParameters = (AesSivParameters) parameters;
                // This runs on the parameters before the stream read below, so it happens ahead of
                // any key material being consumed.
                AesSivKeyManager.a(aesSivParameters);
                final AesSivKey.Builder builder4 = new AesSivKey.Builder(null);
                builder4.a = aesSivParameters;
                builder4.c = integer;
                builder4.b = Util.d(stream, aesSivParameters.a, secretKeyAccess);
                return builder4.a();
            }
            case 5: {
                final Ed25519Parameters ed25519Parameters = (Ed25519Parameters) parameters;
                final PrimitiveConstructor constructor5 = Ed25519PrivateKeyManager.a;
                // Reads 32 bytes, exposes them as a raw array through c(secretKeyAccess), and
                // derives the key pair from that array; the public and private halves both come
                // from it.
                final Ed25519Sign.KeyPair keyPair = Ed25519Sign.KeyPair.a(Util.d(stream, 32, secretKeyAccess).c(secretKeyAccess));
                final Ed25519Parameters.Variant variant = ed25519Parameters.a;
                final byte[] publicKeyBytes = keyPair.a;
                // Both halves are copied with Arrays.copyOf, so the key objects hold their own
                // arrays rather than the key pair's. The variant and the integer argument go on
                // the public key.
                final Ed25519PublicKey publicKey = Ed25519PublicKey.e(variant, Bytes.b(Arrays.copyOf(publicKeyBytes, publicKeyBytes.length)), integer);
                final byte[] privateKeyBytes = keyPair.b;
                // The private key wraps the public key built above plus the private bytes,
                // re-wrapped as SecretBytes under the same access token.
                return Ed25519PrivateKey.f(publicKey, SecretBytes.a(Arrays.copyOf(privateKeyBytes, privateKeyBytes.length), secretKeyAccess));
            }
            case 6: {
                final HmacParameters hmacParameters = (HmacParameters) parameters;
                final PrimitiveConstructor constructor6 = HmacKeyManager.a;
                final HmacKey.Builder builder5 = new HmacKey.Builder(null);
                builder5.a = hmacParameters;
                // Here the key bytes are set before the integer argument. Each goes to a separate
                // field, so the order of these assignments does not change the result.
                builder5.b = Util.d(stream, hmacParameters.a, secretKeyAccess);
                builder5.c = integer;
                return builder5.a();
            }
            case 7: {
                final HmacPrfParameters hmacPrfParameters = (HmacPrfParameters) parameters;
                final PrimitiveConstructor constructor7 = HmacPrfKeyManager.a;
                final HmacPrfKey.Builder builder6 = new HmacPrfKey.Builder(null);
                // Only the parameters and key bytes are set; the integer argument is not given to
                // this builder.
                builder6.a = hmacPrfParameters;
                builder6.b = Util.d(stream, hmacPrfParameters.a, secretKeyAccess);
                return builder6.a();
            }
            default: {
                final XChaCha20Poly1305Parameters xChaCha20Poly1305Parameters = (XChaCha20Poly1305Parameters) parameters;
                final PrimitiveConstructor constructor8 = XChaCha20Poly1305KeyManager.a;
                // The static factory receives only parameters.a, a fixed 32-byte read and the
                // integer argument.
                return XChaCha20Poly1305Key.e(xChaCha20Poly1305Parameters.a, Util.d(stream, 32, secretKeyAccess), integer);
            }
        }
    }
}
