/*
 * Collects Tink XAES-GCM serialization, XChaCha20-Poly1305 primitive creation, a Firebase
 * transport component resolver and static exception helpers in one class implementing several
 * single-method interfaces. Only resolve reads the kind field; the other instance methods read no
 * instance state. The serialization methods mirror each other: serializeParameters and
 * serializeKey write proto templates and keys under the XAesGcmKey type URL, while parseParameters
 * and deriveKey check that URL and accept only version 0 data before rebuilding Tink objects. Each
 * static helper builds a message and throws, never returning normally.
 */
package unnamed;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.XAesGcmKey;
import com.google.crypto.tink.aead.XAesGcmParameters;
import com.google.crypto.tink.aead.XChaCha20Poly1305Key;
import com.google.crypto.tink.aead.XChaCha20Poly1305KeyManager;
import com.google.crypto.tink.aead.internal.ChaCha20Poly1305Jce;
import com.google.crypto.tink.aead.internal.XAesGcmProtoSerialization;
import com.google.crypto.tink.aead.internal.XChaCha20Poly1305Jce;
import com.google.crypto.tink.config.internal.TinkFipsUtil;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.KeyTemplate;
import com.google.crypto.tink.proto.XAesGcmKeyFormat;
import com.google.crypto.tink.proto.XAesGcmParams;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.subtle.XChaCha20Poly1305;
import com.google.crypto.tink.util.SecretBytes;
import com.google.firebase.datatransport.TransportRegistrar;

import java.io.FileNotFoundException;
import java.security.GeneralSecurityException;

public final class TinkKeyFormats implements KeyPrimitiveProvider, Resolver, ParametersSerializer2, KeySerializerSpi, KeySerializer, KeyDeriver, SerializationProvider {
    /**
     * Shared instances built with kinds 5 to 9; each takes the default branch of resolve, since
     * only kinds 11 and 12 have their own cases.
     */
    public static final TinkKeyFormats PRIMARY;
    public static final TinkKeyFormats QUATERNARY;
    public static final TinkKeyFormats QUINARY;
    public static final TinkKeyFormats SECONDARY;
    public static final TinkKeyFormats TERTIARY;
    public final int kind;

    static {
        PRIMARY = new TinkKeyFormats(5);
        SECONDARY = new TinkKeyFormats(6);
        TERTIARY = new TinkKeyFormats(7);
        QUATERNARY = new TinkKeyFormats(8);
        QUINARY = new TinkKeyFormats(9);
    }

    /**
     * Any kind is accepted; it matters only to resolve.
     */
    public TinkKeyFormats(final int kind) {

        this.kind = kind;
    }

    /**
     * The int is cast to char for the message, so ch 65 and index 3 give "Failed writing A at
     * index 3".
     */
    public static void throwWriteFailure(int ch, int index) {
        throw new ArrayIndexOutOfBoundsException("Failed writing " + (char) ch + " at index " + index);
    }

    /**
     * Same message as throwWriteFailure, but with a long index so the position can exceed int
     * range.
     */
    public static void throwWriteFailureAtLong(int ch, long index) {
        throw new ArrayIndexOutOfBoundsException("Failed writing " + (char) ch + " at index " + index);
    }

    /**
     * Joins first, second and count with no separators, so any spacing has to come from first or
     * second.
     */
    public static void throwTypeBindingError(int count, Object first, Object second) {
        throw new IllegalArgumentException("Cannot create TypeBindings for class " + first + second + count);
    }

    /**
     * Appends value to the caller's builder before throwing, so that builder is left modified.
     */
    public static void throwIllegalArgumentFromBuilder(int value, StringBuilder sb) {
        sb.append(value);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwUtf8LengthOverflow(long length) {
        throw new IllegalArgumentException("UTF-8 length does not fit in int: " + length);
    }

    // Thrown without a throws clause, as callers do not declare GeneralSecurityException
    public static void throwGeneralSecurityWithMessage(Object value, String msg) {
        // sneakyThrow never returns, so the outer throw only satisfies the compiler, and the
        // GeneralSecurityException leaves without being wrapped.
        throw sneakyThrow(new GeneralSecurityException(new StringBuilder(msg).append(value).toString()));
    }

    public static void throwIllegalStateWithMessage(String msg, Object first, Object second) {
        throw new IllegalStateException(new StringBuilder(msg).append(first).append(second).toString());
    }

    public static void throwIllegalArgumentAppended(StringBuilder sb, Object first, Object second) {
        sb.append(first);
        sb.append(second);
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * Same message format as throwWriteFailure.
     */
    public static void throwIndexOutOfBounds(int ch, int index) {
        throw new ArrayIndexOutOfBoundsException("Failed writing " + (char) ch + " at index " + index);
    }

    /**
     * The only helper here that declares its checked exception, so callers must handle or declare
     * FileNotFoundException.
     */
    public static void throwFileNotFound(Object value, String msg) throws FileNotFoundException {
        throw new FileNotFoundException(new StringBuilder(msg).append(value).toString());
    }

    public static void throwIllegalArgumentFormatted(String msg, Object first, Object second) {
        throw new IllegalArgumentException(new StringBuilder(msg).append(first).append(second).toString());
    }

    /**
     * Identical in effect to throwIllegalArgumentAppended; both mutate the passed builder.
     */
    public static void throwIllegalArgumentFromBuilderPair(StringBuilder sb, Object first, Object second) {
        sb.append(first);
        sb.append(second);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwRuntimeWithMessage(Object value, String msg) {
        throw new RuntimeException(new StringBuilder(msg).append(value).toString());
    }

    // Thrown without a throws clause, as callers do not declare GeneralSecurityException
    public static void throwGeneralSecurityFormatted(String msg, Object first, Object second) {
        throw sneakyThrow(new GeneralSecurityException(new StringBuilder(msg).append(first).append(second).toString()));
    }

    public static void throwUnsupportedWithMessage(Object value, String msg) {
        throw new UnsupportedOperationException(new StringBuilder(msg).append(value).toString());
    }

    /**
     * Writes the key bytes and the parameters' b value into proto messages and wraps them under
     * the XAesGcmKey type URL as SYMMETRIC key material. A key that is not an XAesGcmKey fails at
     * the cast, and the bytes are read through the supplied SecretKeyAccess.
     */
    @Override
    public ProtoKeySerialization serializeKey(final Key key, final SecretKeyAccess secretKeyAccess) {

        final XAesGcmKey xAesGcmKey = (XAesGcmKey) key;
        final ParametersSerializer serializer = XAesGcmProtoSerialization.a;
        final GeneratedMessageLite.Builder keyBuilder = com.google.crypto.tink.proto.XAesGcmKey.K();
        final SecretBytes b = xAesGcmKey.b;
        SecretKeyAccess.a(secretKeyAccess);
        final byte[] keyBytes = b.c(secretKeyAccess);
        keyBuilder.i();
        final com.google.crypto.tink.proto.XAesGcmKey xAesGcmKey2 = (com.google.crypto.tink.proto.XAesGcmKey) keyBuilder.b;
        final ByteString keyValue = ByteString.e(keyBytes, 0, keyBytes.length);
        com.google.crypto.tink.proto.XAesGcmKey.G(xAesGcmKey2, keyValue);
        final GeneratedMessageLite.Builder paramsBuilder = XAesGcmParams.I();
        final XAesGcmParameters xAesGcmParameters = xAesGcmKey.a;
        final int b1 = xAesGcmParameters.b;
        paramsBuilder.i();
        XAesGcmParams.F((XAesGcmParams) paramsBuilder.b, b1);
        final XAesGcmParams params = (XAesGcmParams) paramsBuilder.f();
        keyBuilder.i();
        com.google.crypto.tink.proto.XAesGcmKey.F((com.google.crypto.tink.proto.XAesGcmKey) keyBuilder.b, params);
        // Uses the same type URL that parseParameters and deriveKey require, so output from this
        // method passes their URL check.
        return ProtoKeySerialization.a("type.googleapis.com/google.crypto.tink.XAesGcmKey", ((com.google.crypto.tink.proto.XAesGcmKey) keyBuilder.f()).g(), KeyData.KeyMaterialType.SYMMETRIC, XAesGcmProtoSerialization.a(xAesGcmParameters.a), xAesGcmKey.d);
    }

    /**
     * Chooses between two XChaCha20-Poly1305 implementations for the key: the JCE-backed
     * XChaCha20Poly1305Jce when ChaCha20Poly1305Jce.d() is true, otherwise the subtle-package
     * XChaCha20Poly1305. Any other key type fails at the cast.
     */
    @Override
    public Object getPrimitive(final Key key) {

        final XChaCha20Poly1305Key xChaCha20Poly1305Key = (XChaCha20Poly1305Key) key;
        final PrimitiveConstructor xChaCha20Poly1305KeyManager = XChaCha20Poly1305KeyManager.a;
        final TinkFipsUtil.AlgorithmFipsCompatibility fipsCompatibility = XChaCha20Poly1305Jce.d;
        if (ChaCha20Poly1305Jce.d() == true) {
            return XChaCha20Poly1305Jce.b(xChaCha20Poly1305Key);
        } else {
            return XChaCha20Poly1305.b(xChaCha20Poly1305Key);
        }
    }

    /**
     * Builds a KeyTemplate holding no key material. It contains the type URL, the serialized
     * XAesGcmKeyFormat wrapping a params message with the parameters' b value, and a value mapped
     * from the parameters' a through XAesGcmProtoSerialization; parseParameters reverses this.
     */
    @Override
    public ProtoParametersSerialization serializeParameters(final Parameters parameters) {

        final XAesGcmParameters xAesGcmParameters = (XAesGcmParameters) parameters;
        final ParametersSerializer serializer = XAesGcmProtoSerialization.a;
        final KeyTemplate.Builder templateBuilder = KeyTemplate.M();
        templateBuilder.o("type.googleapis.com/google.crypto.tink.XAesGcmKey");
        final GeneratedMessageLite.Builder formatBuilder = XAesGcmKeyFormat.I();
        final GeneratedMessageLite.Builder paramsBuilder = XAesGcmParams.I();
        final int b = xAesGcmParameters.b;
        paramsBuilder.i();
        XAesGcmParams.F((XAesGcmParams) paramsBuilder.b, b);
        final XAesGcmParams xAesGcmParams = (XAesGcmParams) paramsBuilder.f();
        formatBuilder.i();
        XAesGcmKeyFormat.F((XAesGcmKeyFormat) formatBuilder.b, xAesGcmParams);
        templateBuilder.p(((XAesGcmKeyFormat) formatBuilder.f()).g());
        templateBuilder.n(XAesGcmProtoSerialization.a(xAesGcmParameters.a));
        return ProtoParametersSerialization.b((KeyTemplate) templateBuilder.f());
    }

    /**
     * Checks the template's type URL, parses its value as an XAesGcmKeyFormat, and rebuilds
     * XAesGcmParameters from the template's J() and the nested params.
     */
    @Override
    public Parameters parseParameters(final ProtoParametersSerialization protoParametersSerialization) throws GeneralSecurityException {

        final ParametersSerializer serializer = XAesGcmProtoSerialization.a;
        final KeyTemplate template = protoParametersSerialization.b;

        if (template.K().equals("type.googleapis.com/google.crypto.tink.XAesGcmKey") == false) {
            // A mismatched URL is reported with the template appended to the message, so the
            // offending value appears in the error.
            Failures.fail(InlineHelpers.appendKeyTemplate(template, new StringBuilder("Wrong type URL in call to XAesGcmProtoSerialization.parseParameters: ")));
            return null;
        }

        final XAesGcmKeyFormat format;
        try {
            final ByteString value = template.L();
            format = XAesGcmKeyFormat.J(ExtensionRegistryLite.a(), value);
        } catch (InvalidProtocolBufferException ex) {
            // The parse failure is kept as the cause rather than dropped.
            ProtoSerializationUtil.throwGeneralSecurityWithCause("Parsing XAesGcmParameters failed: ", ex);
            return null;
        }
        // Any nonzero H() is rejected with the version 0 message below.
        if (format.H() == 0) {
            return XAesGcmParameters.b(XAesGcmProtoSerialization.b(template.J()), format.G().H());
        }
        ProtoSerializationUtil.throwGeneralSecurityMessage("Only version 0 parameters are accepted");
        return null;
    }

    /**
     * Despite its name, this parses rather than derives. The KeyParameters argument must be a
     * ProtoKeySerialization, whose type URL, proto version and key length are checked before an
     * XAesGcmKey is built.
     */
    @Override
    public Key deriveKey(final KeyParameters keyParameters, final SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {

        final ProtoKeySerialization protoKeySerialization = (ProtoKeySerialization) keyParameters;
        final ParametersSerializer serializer = XAesGcmProtoSerialization.a;

        if (protoKeySerialization.a.equals("type.googleapis.com/google.crypto.tink.XAesGcmKey") == false) {
            Failures.fail("Wrong type URL in call to XAesGcmProtoSerialization.parseKey");
            return null;
        }

        try {
            final ByteString value = protoKeySerialization.c;
            final com.google.crypto.tink.proto.XAesGcmKey protoKey = com.google.crypto.tink.proto.XAesGcmKey.L(ExtensionRegistryLite.a(), value);

            // These GeneralSecurityExceptions are not caught by the InvalidProtocolBufferException
            // handler below, so they reach the caller as thrown.
            if (protoKey.J() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }

            // Example: a 16-byte key value fails here even when its version is 0; only exactly 32
            // bytes pass.
            if (protoKey.H().size() != 32) {
                throw new GeneralSecurityException("Only 32 byte key size is accepted");
            }

            final XAesGcmParameters parameters = XAesGcmParameters.b(XAesGcmProtoSerialization.b(protoKeySerialization.e), protoKey.I().H());
            // The bytes are read out only after both checks pass, then wrapped as SecretBytes
            // under the same access token.
            final byte[] keyBytes = protoKey.H().z();
            SecretKeyAccess.a(secretKeyAccess);

            return XAesGcmKey.e(parameters, SecretBytes.a(keyBytes, secretKeyAccess), protoKeySerialization.f);
        } catch (InvalidProtocolBufferException ex) {
            // Unlike parseParameters, this does not attach the parse exception as a cause; only
            // the message is kept.
            ProtoSerializationUtil.throwGeneralSecurityMessage("Parsing XAesGcmKey failed");
            return null;
        }
    }

    /**
     * Picks a TransportRegistrar factory by kind: 11 and 12 have their own cases, and every other
     * kind, including the shared instances' 5 to 9, uses the default.
     */
    @Override
    public Object resolve(final ComponentContainer componentContainer) {

        switch (this.kind) {
            default:
                return TransportRegistrar.a(componentContainer);
            case 11:
                return TransportRegistrar.c(componentContainer);
            case 12:
                return TransportRegistrar.b(componentContainer);
        }
    }

    /**
     * T is inferred as an unchecked type at each call site, so a checked exception can leave
     * methods without a throws clause. The method always throws, so its declared RuntimeException
     * return value is never produced.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
