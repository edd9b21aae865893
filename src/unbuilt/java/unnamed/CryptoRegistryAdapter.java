/*
 * A single class implements many small provider interfaces, and kind affects only provide(), where
 * it picks which empty collection or map to create. getComponents forwards to the registrar. The
 * remaining overrides handle ChaCha20-Poly1305 keys for Tink: they write keys and parameters to
 * protobuf-based serializations, read them back, and build the AEAD primitive. Each static throw
 * helper builds a message and throws one specific exception type, so a caller can fail with a
 * single call; none of them returns normally.
 */
package unnamed;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.ChaCha20Poly1305Key;
import com.google.crypto.tink.aead.ChaCha20Poly1305KeyManager;
import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters;
import com.google.crypto.tink.aead.internal.ChaCha20Poly1305Jce;
import com.google.crypto.tink.aead.internal.ChaCha20Poly1305ProtoSerialization;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.proto.ChaCha20Poly1305KeyFormat;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.KeyTemplate;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.subtle.ChaCha20Poly1305;
import com.google.crypto.tink.util.SecretBytes;
import com.google.firebase.components.ComponentRegistrar;
import com.google.gson.JsonIOException;
import com.google.gson.internal.LinkedTreeMap;

import java.io.EOFException;
import java.security.GeneralSecurityException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

public final class CryptoRegistryAdapter implements SerializationProvider, ParametersSerializer2, KeySerializerSpi, KeySerializationHandler, KeyDeriver, ComponentRegistry, ComponentProvider, ValueProvider4 {
    // Selects which collection provide() creates
    public final int kind;

    public CryptoRegistryAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Reports a stream whose read(byte[]) returned an impossible count; both the stream's toString
     * and the count appear in the message.
     */
    public static void throwBuggyRead(int result, Object stream) {
        String message = stream + "#read(byte[]) returned invalid result: " + result + "\nThe InputStream implementation is buggy.";
        throw new IllegalStateException(message);
    }

    public static void throwAssertionError(Object detail) {
        throw new AssertionError(detail);
    }

    /**
     * capacity only sizes the StringBuilder and does not appear in the text, which is prefix
     * followed directly by index.
     */
    public static void throwIndexOutOfBounds(Object prefix, int capacity, int index) {
        throw new IndexOutOfBoundsException(new StringBuilder(capacity).append(prefix).append(index).toString());
    }

    /**
     * An ellipsis character is appended after the content. EOFException is checked, so callers
     * must catch or declare it.
     */
    public static void throwLineNotFound(Object content, long limit) throws EOFException {
        String message = "\\n not found: limit=" + limit + " content=" + content + "\u2026";
        throw new EOFException(message);
    }

    /**
     * The parameters are ordered value then prefix, but the message puts prefix first; for
     * example, (5, "bad size: ") gives "bad size: 5".
     */
    public static void throwIllegalArgumentFor(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * The three parts are appended with no separators, so callers must include their own spacing.
     */
    public static void throwIllegalState(String prefix, Object first, Object second, Object third) {
        throw new IllegalStateException(new StringBuilder(prefix).append(first).append(second).append(third).toString());
    }

    /**
     * As with throwIllegalState, the parts are joined without separators.
     */
    public static void throwIllegalArgumentJoined(String prefix, Object first, Object second, Object third, Object fourth) {
        String message = new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString();
        throw new IllegalArgumentException(message);
    }

    /**
     * The value is appended to the caller's builder, which changes that builder, before the
     * exception is thrown.
     */
    public static void throwIllegalArgumentBuilt(StringBuilder builder, Object value) {
        builder.append(value);
        String message = builder.toString();
        throw new IllegalArgumentException(message);
    }

    /**
     * The message puts prefix before value, as in throwIllegalArgumentFor, but the thrown type is
     * AssertionError.
     */
    public static void throwAssertionErrorFor(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new AssertionError(message);
    }

    public static void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    /**
     * Produces the same message layout as throwIllegalArgumentFor, with prefix first even though
     * value is passed first.
     */
    public static void throwIllegalArgumentMessage(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    /**
     * value.toString() is called explicitly, so a null value throws NullPointerException instead
     * of appending "null" as the other prefix helpers would.
     */
    public static void throwJsonIO(Object value, String prefix) {
        throw new JsonIOException(new StringBuilder(prefix).append(value.toString()).toString());
    }

    /**
     * Copies the raw key bytes out under the given access token and wraps them in the proto key
     * message. That message is packaged with the type URL, the SYMMETRIC material type, the output
     * prefix derived from the key's variant, and the key's field d.
     */
    @Override
    public ProtoKeySerialization serializeKey(Key key, SecretKeyAccess secretKeyAccess) {
        ChaCha20Poly1305Key chaCha20Poly1305Key = (ChaCha20Poly1305Key) key;
        ParametersSerializer serializer = ChaCha20Poly1305ProtoSerialization.a;
        GeneratedMessageLite.Builder createBuilder = com.google.crypto.tink.proto.ChaCha20Poly1305Key.I();
        SecretBytes keyBytes = chaCha20Poly1305Key.b;
        SecretKeyAccess.a(secretKeyAccess);
        byte[] copyToByteArray = keyBytes.c(secretKeyAccess);
        ByteString copyFrom = ByteString.e(copyToByteArray, 0, copyToByteArray.length);
        createBuilder.i();
        com.google.crypto.tink.proto.ChaCha20Poly1305Key.F((com.google.crypto.tink.proto.ChaCha20Poly1305Key) createBuilder.b,
                copyFrom);
        // This type URL must match the one that parseParameters and deriveKey compare against, or
        // reading the serialization back fails with the wrong-URL error.
        return ProtoKeySerialization.a("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key",
                ((com.google.crypto.tink.proto.ChaCha20Poly1305Key) createBuilder.f()).g(), KeyData.KeyMaterialType.SYMMETRIC,
                ChaCha20Poly1305ProtoSerialization.a(chaCha20Poly1305Key.a.a), chaCha20Poly1305Key.d);
    }

    /**
     * Serves the ComponentProvider role by returning the registrar's own list directly.
     */
    @Override
    public List getComponents(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    /**
     * Kinds 19 to 26 create the listed map, list or set types. Every other kind, including the 16
     * used by ComponentProvider, creates an ArrayDeque. Each call returns a new empty instance.
     */
    @Override
    public Object provide() {
        switch (this.kind) {
            case 19:
                return new LinkedTreeMap<>();
            case 20:
                return new LinkedHashMap<>();
            case 21:
                return new TreeMap<>();
            case 22:
                return new ConcurrentHashMap<>();
            case 23:
                return new ConcurrentSkipListMap<>();
            case 24:
                return new ArrayList<>();
            case 25:
                return new LinkedHashSet<>();
            case 26:
                return new TreeSet<>();
            default:
                return new ArrayDeque<>();
        }
    }

    @Override
    public Object createPrimitive(Key key) {
        ChaCha20Poly1305Key chaCha20Poly1305Key = (ChaCha20Poly1305Key) key;
        PrimitiveConstructor constructor = ChaCha20Poly1305KeyManager.a;
        if (ChaCha20Poly1305Jce.d()) {
            return ChaCha20Poly1305Jce.b(chaCha20Poly1305Key);
        }
        return ChaCha20Poly1305.b(chaCha20Poly1305Key);
    }

    @Override
    public ProtoParametersSerialization serializeParameters(Parameters parameters) {
        ChaCha20Poly1305Parameters chaCha20Poly1305Parameters = (ChaCha20Poly1305Parameters) parameters;
        ParametersSerializer serializer = ChaCha20Poly1305ProtoSerialization.a;
        KeyTemplate.Builder builder = KeyTemplate.M();
        builder.o("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");
        builder.p(ChaCha20Poly1305KeyFormat.F().g());
        builder.n(ChaCha20Poly1305ProtoSerialization.a(chaCha20Poly1305Parameters.a));
        return ProtoParametersSerialization.b((KeyTemplate) builder.f());
    }

    @Override
    public Parameters parseParameters(ProtoParametersSerialization serialization) throws GeneralSecurityException {
        ParametersSerializer serializer = ChaCha20Poly1305ProtoSerialization.a;
        KeyTemplate template = serialization.b;
        if (template.K().equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
            try {
                ByteString value = template.L();
                // The parsed result is discarded; this call only checks that the value bytes form
                // a well-formed key format.
                ChaCha20Poly1305KeyFormat.G(ExtensionRegistryLite.a(), value);
            } catch (InvalidProtocolBufferException e) {
                SecurityErrors.throwWithCause("Parsing ChaCha20Poly1305Parameters failed: ", e);
                return null;
            }
            return ChaCha20Poly1305Parameters.b(ChaCha20Poly1305ProtoSerialization.b(template.J()));
        }
        throwIllegalArgument(TextHelpers.appendValue(template, new StringBuilder("Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseParameters: ")));
        return null;
    }

    @Override
    public Key deriveKey(KeyParameters keyParameters, SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
        ProtoKeySerialization protoKeySerialization = (ProtoKeySerialization) keyParameters;
        ParametersSerializer serializer = ChaCha20Poly1305ProtoSerialization.a;
        if (protoKeySerialization.a.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
            try {
                ByteString value = protoKeySerialization.c;
                com.google.crypto.tink.proto.ChaCha20Poly1305Key protoKey = com.google.crypto.tink.proto.ChaCha20Poly1305Key.J(ExtensionRegistryLite.a(),
                        value);
                // The version is checked before the variant or key bytes are read, so any nonzero
                // version fails before key material is touched.
                if (protoKey.H() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
                ChaCha20Poly1305Parameters.Variant variant = ChaCha20Poly1305ProtoSerialization.b(protoKeySerialization.e);
                // Key bytes are copied out of the proto and rewrapped as SecretBytes under the
                // access token. They are paired with the variant derived from the output prefix
                // and with the serialization's field f.
                byte[] keyBytes = protoKey.G().z();
                SecretKeyAccess.a(secretKeyAccess);
                return ChaCha20Poly1305Key.e(variant, SecretBytes.a(keyBytes, secretKeyAccess), protoKeySerialization.f);
            } catch (InvalidProtocolBufferException e) {
                // Only a fixed message reaches SecurityErrors.throwMessage; the parse exception
                // itself is not passed along, whereas parseParameters passes its cause.
                SecurityErrors.throwMessage("Parsing ChaCha20Poly1305Key failed");
                return null;
            }
        }
        // A mismatched type URL produces IllegalArgumentException here, not
        // GeneralSecurityException.
        throwIllegalArgument("Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseKey");
        return null;
    }
}
