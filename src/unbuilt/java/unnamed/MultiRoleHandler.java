/*
 * Gathers unrelated Tink, Firebase and Android view callbacks in one class, and the constructor's
 * integer picks the branch inside the methods that switch on it. The key and parameter methods
 * convert between Tink Ed25519 private keys or HKDF PRF keys and their protobuf serializations,
 * checking the type URL, version and output prefix when parsing. The other methods build HKDF PRF
 * primitives, return Firebase executors or the installations component, answer then(Task) with a
 * fixed integer, and turn window insets into view padding. serializeParameters, parseParameters
 * and onApplyWindowInsets ignore the integer, and each static helper builds a message and always
 * throws.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.tasks.Task;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.prf.HkdfPrfKey;
import com.google.crypto.tink.prf.HkdfPrfKeyManager;
import com.google.crypto.tink.prf.HkdfPrfParameters;
import com.google.crypto.tink.prf.internal.HkdfPrfProtoSerialization;
import com.google.crypto.tink.proto.Ed25519PublicKey;
import com.google.crypto.tink.proto.HkdfPrfKeyFormat;
import com.google.crypto.tink.proto.HkdfPrfParams;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.KeyTemplate;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.signature.Ed25519Parameters;
import com.google.crypto.tink.signature.Ed25519PrivateKey;
import com.google.crypto.tink.signature.internal.Ed25519ProtoSerialization;
import com.google.crypto.tink.subtle.prf.HkdfStreamingPrf;
import com.google.crypto.tink.subtle.prf.PrfImpl;
import com.google.crypto.tink.util.Bytes;
import com.google.crypto.tink.util.SecretBytes;
import com.google.firebase.components.Lazy;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.concurrent.UiExecutor;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.concurrent.ScheduledExecutorService;

import tw.torrevex.preference.HelpActivity;

/**
 * Each method recognises its own type values. For example, an instance built with 24 gets the
 * streaming PRF from constructPrimitive, but it gets the HKDF branch of serializeKey and parseKey
 * and the installations component from create.
 */
public final class MultiRoleHandler implements KeySerializer, KeyDeriver, Resolver, KeyParser, InsetsListener, SerializationProvider, ParametersSerializer2, KeySerializerSpi {
    // Selects which behaviour the switching methods run.
    public final int type;

    /**
     * There is no range check: every int is accepted, and an unrecognised value selects each
     * method's default branch.
     */
    public MultiRoleHandler(int i) {
        this.type = i;
    }

    /**
     * Appends the number after the text; for example, (5, "size ") throws IllegalArgumentException
     * with the message "size 5".
     */
    public static void throwIllegalArgumentWithNumber(int i, String str) {
        String message = new StringBuilder(str).append(i).toString();
        throw new IllegalArgumentException(message);
    }

    /**
     * Checked variant of the same pattern, where the message is the text followed by the object's
     * string form.
     */
    public static void throwIOException(Object obj, String str) throws IOException {
        throw new IOException(new StringBuilder(str).append(obj).toString());
    }

    /**
     * Throws a checked IOException without a throws clause by passing it through sneakyThrow. The
     * outer throw only satisfies the compiler, because sneakyThrow never returns.
     */
    public static void throwIOExceptionUnchecked(String str) {
        try {
            throw new IOException(str);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Joins the text, first number, object and second number with no separators; for example, ("at
     * ", 4, "/", 9) gives "at 4/9".
     */
    public static void throwIOExceptionWithValues(String str, long j, Object obj, long j2) throws IOException {
        String message = new StringBuilder(str).append(j).append(obj).append(j2).toString();
        throw new IOException(message);
    }

    /**
     * As in the other helpers, the message is a plain concatenation with no added spaces, so the
     * caller's strings must carry any separators.
     */
    public static void throwIllegalState(String str, Object obj, Object obj2) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    public static void throwIllegalArgumentWithFourValues(String str, Object obj, Object obj2, Object obj3, Object obj4) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).append(obj3).append(obj4).toString());
    }

    public static void throwIllegalArgumentWithFiveValues(String str, Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        String message = new StringBuilder(str).append(obj).append(obj2).append(obj3).append(obj4).append(obj5).toString();
        throw new IllegalArgumentException(message);
    }

    /**
     * String.format runs first. A format string that does not match the arguments therefore still
     * ends in an IllegalArgumentException, but of the IllegalFormatException subtype with the
     * formatter's own message.
     */
    public static void throwIllegalArgumentFormatted(String str, Object[] objArr) {
        String message = String.format(str, objArr);
        throw new IllegalArgumentException(message);
    }

    /**
     * Appends the object to the caller's StringBuilder before throwing, so that builder is left
     * modified.
     */
    public static void throwIllegalArgumentFromBuilder(StringBuilder sb, Object obj) {
        sb.append(obj);
        String sb2 = sb.toString();
        throw new IllegalArgumentException(sb2.toString());
    }

    /**
     * The object comes before the text in the argument list, the reverse of throwIllegalState, yet
     * the message still puts the text first.
     */
    public static void throwIllegalArgument(Object obj, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).toString());
    }

    /**
     * Type 0 treats the key as an Ed25519 private key and every other type treats it as an HKDF
     * PRF key; the cast throws ClassCastException if the key is the other kind.
     */
    @Override
    public ProtoKeySerialization serializeKey(Key key, SecretKeyAccess secretKeyAccess) {
        switch (this.type) {
            case 0:
                {
                    Ed25519PrivateKey ed25519PrivateKey = (Ed25519PrivateKey) key;
                    ParametersSerializer serializer = Ed25519ProtoSerialization.a;
                    GeneratedMessageLite.Builder builder = com.google.crypto.tink.proto.Ed25519PrivateKey.K();
                    // The proto private key is filled first with the proto form of the key's
                    // public part, then with the secret key material read under the caller's
                    // SecretKeyAccess.
                    Ed25519PublicKey protoPublicKey = Ed25519ProtoSerialization.a(ed25519PrivateKey.a);
                    builder.i();
                    com.google.crypto.tink.proto.Ed25519PrivateKey.G((com.google.crypto.tink.proto.Ed25519PrivateKey) builder.b,
                            protoPublicKey);
                    SecretBytes secretBytes = ed25519PrivateKey.b;
                    SecretKeyAccess.a(secretKeyAccess);
                    byte[] keyBytes = secretBytes.c(secretKeyAccess);
                    ByteString keyValue = ByteString.e(keyBytes, 0, keyBytes.length);
                    builder.i();
                    com.google.crypto.tink.proto.Ed25519PrivateKey.F((com.google.crypto.tink.proto.Ed25519PrivateKey) builder.b,
                            keyValue);
                    // Serialized under the Ed25519 private key type URL as ASYMMETRIC_PRIVATE
                    // material, with the output prefix type and the ID requirement both computed
                    // from the private key.
                    return ProtoKeySerialization.a("type.googleapis.com/google.crypto.tink.Ed25519PrivateKey",
                            ((com.google.crypto.tink.proto.Ed25519PrivateKey) builder.f()).g(),
                            KeyData.KeyMaterialType.ASYMMETRIC_PRIVATE,
                            (OutputPrefixType) Ed25519ProtoSerialization.g.c(ed25519PrivateKey.a.a.a), ed25519PrivateKey.a());
                }
            default:
                {
                    HkdfPrfKey hkdfPrfKey = (HkdfPrfKey) key;
                    ParametersSerializer serializer = HkdfPrfProtoSerialization.a;
                    GeneratedMessageLite.Builder builder = com.google.crypto.tink.proto.HkdfPrfKey.K();
                    HkdfPrfParams params = HkdfPrfProtoSerialization.a(hkdfPrfKey.a);
                    builder.i();
                    com.google.crypto.tink.proto.HkdfPrfKey.F((com.google.crypto.tink.proto.HkdfPrfKey) builder.b,
                            params);
                    SecretBytes secretBytes = hkdfPrfKey.b;
                    SecretKeyAccess.a(secretKeyAccess);
                    byte[] keyBytes = secretBytes.c(secretKeyAccess);
                    ByteString keyValue = ByteString.e(keyBytes, 0, keyBytes.length);
                    builder.i();
                    com.google.crypto.tink.proto.HkdfPrfKey.G((com.google.crypto.tink.proto.HkdfPrfKey) builder.b,
                            keyValue);
                    // HKDF keys are serialized as SYMMETRIC material, always with a RAW prefix and
                    // a null ID requirement, which matches what parseParameters and parseKey
                    // accept.
                    return ProtoKeySerialization.a("type.googleapis.com/google.crypto.tink.HkdfPrfKey",
                            ((com.google.crypto.tink.proto.HkdfPrfKey) builder.f()).g(),
                            KeyData.KeyMaterialType.SYMMETRIC, OutputPrefixType.RAW, null);
                }
        }
    }

    /**
     * Type 6 answers 403 and every other type answers -1, boxed as an Integer; the task is not
     * inspected.
     */
    @Override
    public Object then(Task task) {
        int result;
        switch (this.type) {
            case 6:
                result = 403;
                break;
            default:
                result = -1;
                break;
        }
        return result;
    }

    /**
     * The key is cast to HkdfPrfKey before the switch, so any other key kind fails with
     * ClassCastException whatever the type. Both branches pass the key's parameters to
     * HkdfPrfKeyManager.a before building; type 24 returns the HkdfStreamingPrf result itself, and
     * every other type wraps it with PrfImpl.b.
     */
    @Override
    public Object constructPrimitive(Key key) {
        int type = this.type;
        HkdfPrfKey hkdfPrfKey = (HkdfPrfKey) key;
        switch (type) {
            case 24:
                {
                    PrimitiveConstructor primitiveConstructor = HkdfPrfKeyManager.a;
                    HkdfPrfKeyManager.a(hkdfPrfKey.a);
                    return HkdfStreamingPrf.c(hkdfPrfKey);
                }
            default:
                {
                    PrimitiveConstructor primitiveConstructor = HkdfPrfKeyManager.a;
                    HkdfPrfKeyManager.a(hkdfPrfKey.a);
                    return PrfImpl.b(HkdfStreamingPrf.c(hkdfPrfKey));
                }
        }
    }

    /**
     * Builds a KeyTemplate for the HKDF PRF type URL. Its value is a serialized HkdfPrfKeyFormat
     * holding the proto params and the keySize read from the parameters.
     */
    @Override
    public ProtoParametersSerialization serializeParameters(Parameters parameters) {
        HkdfPrfParameters hkdfPrfParameters = (HkdfPrfParameters) parameters;
        ParametersSerializer serializer = HkdfPrfProtoSerialization.a;
        KeyTemplate.Builder templateBuilder = KeyTemplate.M();
        templateBuilder.o("type.googleapis.com/google.crypto.tink.HkdfPrfKey");
        GeneratedMessageLite.Builder formatBuilder = HkdfPrfKeyFormat.K();
        HkdfPrfParams params = HkdfPrfProtoSerialization.a(hkdfPrfParameters);
        formatBuilder.i();
        HkdfPrfKeyFormat.F((HkdfPrfKeyFormat) formatBuilder.b, params);
        int keySize = hkdfPrfParameters.a;
        formatBuilder.i();
        HkdfPrfKeyFormat.G((HkdfPrfKeyFormat) formatBuilder.b, keySize);
        templateBuilder.p(((HkdfPrfKeyFormat) formatBuilder.f()).g());
        // RAW is fixed here, so a template built by this method passes the prefix check in
        // parseParameters.
        templateBuilder.n(OutputPrefixType.RAW);
        return ProtoParametersSerialization.b((KeyTemplate) templateBuilder.f());
    }

    /**
     * Pads the view by the four sides of the insets that windowInsetsCompat.d returns for 519, in
     * setPadding's left, top, right, bottom order, and returns the static WindowInsetsCompat.b
     * instead of the insets it received.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        HelpActivity activity = HelpActivity.instance;
        Insets insets = windowInsetsCompat.d(519);
        view.setPadding(insets.a, insets.b, insets.c, insets.d);
        return WindowInsetsCompat.b;
    }

    /**
     * Checks, in order, the template's type URL, that its value parses as an HkdfPrfKeyFormat,
     * that format.J() is 0, and that the output prefix is RAW. A failing version check throws
     * GeneralSecurityException, and each other failing check calls a fail helper and then returns
     * null.
     */
    @Override
    public Parameters parseParameters(ProtoParametersSerialization serialization) throws GeneralSecurityException {
        ParametersSerializer serializer = HkdfPrfProtoSerialization.a;
        KeyTemplate template = serialization.b;
        if (template.K().equals("type.googleapis.com/google.crypto.tink.HkdfPrfKey")) {
            HkdfPrfKeyFormat format;
            try {
                ByteString value = template.L();
                format = HkdfPrfKeyFormat.L(ExtensionRegistryLite.a(), value);
            } catch (InvalidProtocolBufferException e) {
                ProtoSerializationUtil.failWithCause("Parsing HkdfPrfParameters failed: ", e);
                return null;
            }
            if (format.J() != 0) {
                throw new GeneralSecurityException("Parsing HkdfPrfParameters failed: unknown Version " + format.J());
            }
            if (template.J() == OutputPrefixType.RAW) {
                HkdfPrfParameters.Builder builder = new HkdfPrfParameters.Builder(null);
                builder.b(format.H());
                builder.b = HkdfPrfProtoSerialization.b(format.I().I());
                Bytes salt = Bytes.b(format.I().J().z());
                // An empty salt is stored as null rather than as empty Bytes; for example, a
                // zero-length salt leaves builder.c null, while a 16-byte salt is kept as is.
                if (salt.a.length == 0) {
                    builder.c = null;
                } else {
                    builder.c = salt;
                }
                return builder.a();
            }
            ProtoSerializationUtil.fail("Parsing HkdfPrfParameters failed: only RAW output prefix type is accepted");
            return null;
        }
        // Reached when the template's type URL is not the HKDF PRF one.
        CryptoRegistryAdapter.fail(Texts.appendAndBuild(template, new StringBuilder("Wrong type URL in call to HkdfPrfProtoSerialization.parseParameters: ")));
        return null;
    }

    /**
     * Type 1 parses an Ed25519 private key and every other type parses an HKDF PRF key. key starts
     * null and is returned unchanged after a fail helper handles a wrong URL or unparsable bytes.
     * The version and ID checks throw GeneralSecurityException directly, which neither catch
     * clause catches.
     */
    @Override
    public Key parseKey(KeyParameters keyParameters, SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
        int type = this.type;
        Key key = null;
        ProtoKeySerialization protoKeySerialization = (ProtoKeySerialization) keyParameters;
        switch (type) {
            case 1:
                {
                    ParametersSerializer serializer = Ed25519ProtoSerialization.a;
                    if (protoKeySerialization.a.equals("type.googleapis.com/google.crypto.tink.Ed25519PrivateKey")) {
                        try {
                            ByteString value = protoKeySerialization.c;
                            com.google.crypto.tink.proto.Ed25519PrivateKey protoPrivateKey = com.google.crypto.tink.proto.Ed25519PrivateKey.L(ExtensionRegistryLite.a(),
                                    value);
                            // The private key proto and its nested public key must both report 0,
                            // or parsing stops.
                            if (protoPrivateKey.J() != 0) {
                                throw new GeneralSecurityException("Only version 0 keys are accepted");
                            }
                            Ed25519PublicKey protoPublicKey = protoPrivateKey.I();
                            if (protoPublicKey.I() != 0) {
                                throw new GeneralSecurityException("Only version 0 keys are accepted");
                            }
                            // The public key is built first from the looked-up variant, the public
                            // key bytes and protoKeySerialization.f, because Ed25519PrivateKey.f
                            // takes it together with the secret bytes.
                            com.google.crypto.tink.signature.Ed25519PublicKey publicKey = com.google.crypto.tink.signature.Ed25519PublicKey.e((Ed25519Parameters.Variant) Ed25519ProtoSerialization.g.b(protoKeySerialization.e),
                                    Bytes.b(protoPublicKey.H().z()), protoKeySerialization.f);
                            byte[] keyBytes = protoPrivateKey.H().z();
                            SecretKeyAccess.a(secretKeyAccess);
                            key = Ed25519PrivateKey.f(publicKey, SecretBytes.a(keyBytes, secretKeyAccess));
                        } catch (InvalidProtocolBufferException e) {
                            ProtoSerializationUtil.fail("Parsing Ed25519PrivateKey failed");
                        }
                    } else {
                        CryptoRegistryAdapter.failWithValue(protoKeySerialization.a, "Wrong type URL in call to Ed25519ProtoSerialization.parsePrivateKey: ");
                    }
                    return key;
                }
            default:
                {
                    ParametersSerializer serializer = HkdfPrfProtoSerialization.a;
                    if (protoKeySerialization.a.equals("type.googleapis.com/google.crypto.tink.HkdfPrfKey")) {
                        try {
                            ByteString value = protoKeySerialization.c;
                            com.google.crypto.tink.proto.HkdfPrfKey protoKey = com.google.crypto.tink.proto.HkdfPrfKey.L(ExtensionRegistryLite.a(),
                                    value);
                            if (protoKey.J() != 0) {
                                throw new GeneralSecurityException("Only version 0 keys are accepted");
                            }
                            // Any non-null ID requirement is rejected here, which mirrors
                            // serializeKey always writing null for HKDF keys.
                            if (protoKeySerialization.f != null) {
                                throw new GeneralSecurityException("ID requirement must be null.");
                            }
                            HkdfPrfParameters.Builder builder = new HkdfPrfParameters.Builder(null);
                            // The parameters are rebuilt from the key itself: the builder gets the
                            // key's byte length, e.g. 32 for a 32-byte key, plus two values taken
                            // from the key's params.
                            builder.b(protoKey.H().size());
                            builder.b = HkdfPrfProtoSerialization.b(protoKey.I().I());
                            Bytes salt = Bytes.b(protoKey.I().J().z());
                            // Same empty-to-null salt rule as in parseParameters.
                            if (salt.a.length == 0) {
                                builder.c = null;
                            } else {
                                builder.c = salt;
                            }
                            HkdfPrfParameters parameters = builder.a();
                            HkdfPrfKey.Builder keyBuilder = new HkdfPrfKey.Builder(null);
                            keyBuilder.a = parameters;
                            byte[] keyBytes = protoKey.H().z();
                            SecretKeyAccess.a(secretKeyAccess);
                            keyBuilder.b = SecretBytes.a(keyBytes, secretKeyAccess);
                            key = keyBuilder.a();
                        } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
                            ProtoSerializationUtil.fail("Parsing HkdfPrfKey failed");
                        }
                    } else {
                        CryptoRegistryAdapter.fail("Wrong type URL in call to HkdfPrfProtoSerialization.parseKey");
                    }
                    return key;
                }
        }
    }

    /**
     * Types 2, 3 and 4 return the executor held by the ExecutorsRegistrar fields a, c and b
     * respectively, and type 5 returns the UiExecutor singleton. Any other type returns the
     * installations component built from the container, which only that branch uses.
     */
    @Override
    public Object create(ComponentContainer componentContainer) {
        switch (this.type) {
            case 2:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 3:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 4:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 5:
                {
                    Lazy lazy = ExecutorsRegistrar.a;
                    return UiExecutor.INSTANCE;
                }
            default:
                return FirebaseInstallationsRegistrar.a(componentContainer);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is rethrown unchanged. The
        // declared RuntimeException return lets callers write throw sneakyThrow(...) so the
        // compiler sees the branch end.
        throw (T) thrown;
    }
}
