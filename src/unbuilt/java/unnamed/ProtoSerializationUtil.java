/*
 * Gathers static helpers that build and throw exceptions, plus instance methods for several
 * interfaces: converting XChaCha20-Poly1305 keys and parameters to and from Tink protobuf
 * serializations, turning a messaging task's Bundle into a registration result, and padding a view
 * from window insets. Parsing checks the type URL first, then decodes the protobuf value, then
 * accepts only version 0, reporting failures through the throw helpers. The instance methods keep
 * no state of their own and may be called in any order.
 */
package unnamed;

import ads_mobile_sdk.yb1;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.tasks.Task;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.XChaCha20Poly1305Key;
import com.google.crypto.tink.aead.XChaCha20Poly1305Parameters;
import com.google.crypto.tink.aead.internal.XChaCha20Poly1305ProtoSerialization;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.KeyTemplate;
import com.google.crypto.tink.proto.XChaCha20Poly1305KeyFormat;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.util.SecretBytes;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.NoSuchElementException;

import tw.torrevex.preference.ZhuYinIMESettingsActivity;

public final class ProtoSerializationUtil implements ParametersSerializer2, KeySerializerSpi, KeySerializer, KeyDeriver, InsetsListener, KeyParser, ProtoKeyParser {
    public static void throwAssertionWithCause(String detailMessage, Throwable cause) {
        throw new AssertionError(detailMessage, cause);
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwLibraryException() throws ads_mobile_sdk.xb1 {
        throw new ads_mobile_sdk.xb1();
    }

    public static void throwClassCast() {
        throw new ClassCastException();
    }

    /**
     * The two ints are concatenated as text with no separator, so n=5 and n2=3 yield "Length too
     * large: 53".
     */
    public static void throwLengthTooLarge(int n, int n2) {
        throw new IllegalArgumentException("Length too large: " + n + n2);
    }

    public static void throwIOExceptionWithIndex(int n, String string) throws IOException {
        throw new IOException(string + n);
    }

    /**
     * Appends n to the caller's prefix, so the builder passed in is modified before the throw.
     */
    public static void throwIllegalArgumentFromBuilder(int n, StringBuilder stringBuilder) {
        stringBuilder.append(n);
        throw new IllegalArgumentException(stringBuilder.toString());
    }

    public static void throwIllegalStateFromObject(Object object) {
        // A null object fails with NullPointerException from toString before the
        // IllegalStateException is created.
        throw new IllegalStateException(object.toString());
    }

    public static void throwIOExceptionWithObject(Object object, String string) throws IOException {
        throw new IOException(string + object);
    }

    /**
     * The try catches only the exception it just built; passing it through sneakyThrow lets yb1
     * escape without a throws clause.
     */
    public static void throwSdkException(String string) {
        try {
            throw new yb1(string);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * GeneralSecurityException is checked, yet this method declares nothing: sneakyThrow rethrows
     * it unchanged, so callers receive the original type and cause.
     */
    public static void throwGeneralSecurityWithCause(String string, Throwable throwable) {
        try {
            throw new GeneralSecurityException(string, throwable);
        } catch (Throwable throwable2) {
            throw sneakyThrow(throwable2);
        }
    }

    /**
     * String.format fills the pattern from the array; too few elements for its placeholders raise
     * a format exception instead of the index exception.
     */
    public static void throwFormattedIndexError(String string, Object[] objectArray) {
        throw new ArrayIndexOutOfBoundsException(String.format(string, objectArray));
    }

    public static void throwIllegalStateFromCause(Throwable throwable) {
        throw new IllegalStateException(throwable);
    }

    public static void throwAssertionError() {
        throw new AssertionError();
    }

    public static void throwGeneralSecurityMessage(String string) {
        try {
            throw new GeneralSecurityException(string);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void throwRuntimeWithCause(String string, Throwable throwable) {
        throw new RuntimeException(string, throwable);
    }

    public static void throwUnsupportedOperation() {
        throw new UnsupportedOperationException();
    }

    public static void throwRuntimeMessage(String string) {
        throw new RuntimeException(string);
    }

    public static void throwIOExceptionWithCause(String string, Throwable throwable) {
        try {
            throw new IOException(string, throwable);
        } catch (Throwable throwable2) {
            throw sneakyThrow(throwable2);
        }
    }

    public static void throwOutOfMemory() {
        throw new OutOfMemoryError();
    }

    public static void throwIndexOutOfBounds(String index) {
        throw new IndexOutOfBoundsException(index);
    }

    public static void throwIllegalStateWithCause(String string, Throwable throwable) {
        throw new IllegalStateException(string, throwable);
    }

    public static void throwIllegalState() {
        throw new IllegalStateException();
    }

    @Override
    public ProtoKeySerialization serializeKey(Key key, SecretKeyAccess access) {
        // Converts a key object into its protobuf serialization; any key other than
        // XChaCha20Poly1305Key fails the cast with ClassCastException.
        XChaCha20Poly1305Key xChaCha20Poly1305Key = (XChaCha20Poly1305Key) key;
        // Only triggers initialization of the serialization class.
        ParametersSerializer serializer = XChaCha20Poly1305ProtoSerialization.a;
        GeneratedMessageLite.Builder builder = com.google.crypto.tink.proto.XChaCha20Poly1305Key.I();
        SecretBytes secretBytes = xChaCha20Poly1305Key.b;
        SecretKeyAccess.a(access);
        // The secret bytes are read with the caller's access token, which is first handed to
        // SecretKeyAccess.a, then wrapped as a ByteString spanning offset 0 to the array's full
        // length.
        byte[] keyBytes = secretBytes.c(access);
        ByteString byteString = ByteString.e(keyBytes, 0, keyBytes.length);
        builder.i();
        com.google.crypto.tink.proto.XChaCha20Poly1305Key.F((com.google.crypto.tink.proto.XChaCha20Poly1305Key) builder.b, byteString);

        // The result joins the fixed type URL, the built proto's g() output, the SYMMETRIC
        // material type, a value converted through XChaCha20Poly1305ProtoSerialization from the
        // key's a.a field, and the key's d field.
        return ProtoKeySerialization.a("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key", ((com.google.crypto.tink.proto.XChaCha20Poly1305Key) builder.f()).g(), KeyData.KeyMaterialType.SYMMETRIC, XChaCha20Poly1305ProtoSerialization.a(xChaCha20Poly1305Key.a.a), xChaCha20Poly1305Key.d);
    }

    @Override
    public Object extractRegistrationResult(Task task) {
        // Reads the task's Bundle and checks the keys in the order registration_id, unregistered,
        // error; the first non-null string among the first two is returned as is.
        Bundle bundle = (Bundle) task.n();
        if (bundle == null) {
            // A null Bundle is reported as SERVICE_NOT_AVAILABLE; the return below runs only if
            // throwIo returns.
            MultiRoleHandler.throwIo("SERVICE_NOT_AVAILABLE");
            return null;
        }

        String result = bundle.getString("registration_id");
        if (result != null) {
            return result;
        }
        result = bundle.getString("unregistered");
        if (result != null) {
            return result;
        }

        String string = bundle.getString("error");
        // The error code RST is renamed, so a Bundle holding error=RST is reported as
        // INSTANCE_ID_RESET, while error=TIMEOUT would be passed on as TIMEOUT.
        if ("RST".equals(string)) {
            MultiRoleHandler.throwIo("INSTANCE_ID_RESET");
            return null;
        }

        if (string != null) {
            MultiRoleHandler.throwIo(string);
            return null;
        }

        // A Bundle with none of the three keys is logged with a fresh Throwable for its stack
        // trace, then reported as SERVICE_NOT_AVAILABLE.
        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
        MultiRoleHandler.throwIo("SERVICE_NOT_AVAILABLE");
        return null;
    }

    @Override
    public ProtoParametersSerialization serializeParameters(Parameters parameters) {
        // Builds a KeyTemplate holding the fixed type URL, the value from
        // XChaCha20Poly1305KeyFormat.F().g(), and a field converted from the parameters through
        // XChaCha20Poly1305ProtoSerialization.
        XChaCha20Poly1305Parameters xChaCha20Poly1305Parameters = (XChaCha20Poly1305Parameters) parameters;
        // Only triggers initialization of the serialization class.
        ParametersSerializer serializer = XChaCha20Poly1305ProtoSerialization.a;
        KeyTemplate.Builder keyTemplateBuilder = KeyTemplate.M();
        keyTemplateBuilder.o("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key");
        keyTemplateBuilder.p(XChaCha20Poly1305KeyFormat.F().g());
        keyTemplateBuilder.n(XChaCha20Poly1305ProtoSerialization.a(xChaCha20Poly1305Parameters.a));
        return ProtoParametersSerialization.b((KeyTemplate) keyTemplateBuilder.f());
    }

    @Override
    public WindowInsetsCompat applyInsetsPadding(View v, WindowInsetsCompat windowInsetsCompat) {
        // Only triggers initialization of the settings activity class.
        ZhuYinIMESettingsActivity.Companion companion = ZhuYinIMESettingsActivity.Companion;
        // The insets are fetched by a type mask; setPadding gets left from a, top forced to 0,
        // right from c and bottom from d, replacing any earlier padding.
        Insets insets = windowInsetsCompat.d(519);
        v.setPadding(insets.a, 0, insets.c, insets.d);
        return windowInsetsCompat;
    }

    @Override
    public Parameters parseParameters(ProtoParametersSerialization protoParametersSerialization) throws GeneralSecurityException {
        // Only triggers initialization of the serialization class.
        ParametersSerializer serializer = XChaCha20Poly1305ProtoSerialization.a;
        KeyTemplate keyTemplate = protoParametersSerialization.b;
        // The template's type URL must match exactly; any other URL goes to Failures.fail with a
        // message built by InlineHelpers.appendKeyTemplate2.
        if (!keyTemplate.K().equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
            Failures.fail(InlineHelpers.appendKeyTemplate2(keyTemplate, new StringBuilder("Wrong type URL in call to XChaCha20Poly1305ProtoSerialization.parseParameters: ")));
            return null;
        }
        XChaCha20Poly1305KeyFormat xChaCha20Poly1305KeyFormat;
        try {
            ByteString value = keyTemplate.L();
            // The template's value bytes are decoded as an XChaCha20Poly1305KeyFormat; corrupt
            // bytes become a GeneralSecurityException carrying the parse error as its cause.
            xChaCha20Poly1305KeyFormat = XChaCha20Poly1305KeyFormat.H(ExtensionRegistryLite.a(), value);
        } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
            throwGeneralSecurityWithCause("Parsing XChaCha20Poly1305Parameters failed: ", invalidProtocolBufferException);
            // Unreachable, since the helper always throws; the compiler still needs a return
            // because the helper is declared void.
            return null;
        }
        // A format whose version reads 1 is rejected here; only 0 passes.
        if (xChaCha20Poly1305KeyFormat.G() != 0) {
            throw new GeneralSecurityException("Only version 0 parameters are accepted");
        }
        // The resulting parameters depend only on the variant decoded from the template by
        // XChaCha20Poly1305ProtoSerialization.b.
        return XChaCha20Poly1305Parameters.c(XChaCha20Poly1305ProtoSerialization.b(keyTemplate.J()));
    }

    @Override
    public Key deriveKey(KeyParameters keyParameters, SecretKeyAccess access) throws GeneralSecurityException {
        // Parses a serialized key back into a key object; an argument that is not a
        // ProtoKeySerialization fails the cast.
        ProtoKeySerialization protoKeySerialization = (ProtoKeySerialization) keyParameters;
        // Only triggers initialization of the serialization class.
        ParametersSerializer serializer = XChaCha20Poly1305ProtoSerialization.a;
        // Only the XChaCha20-Poly1305 type URL is accepted; any other goes to Failures.fail.
        if (!protoKeySerialization.a.equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
            Failures.fail("Wrong type URL in call to XChaCha20Poly1305ProtoSerialization.parseKey");
            return null;
        }
        try {
            ByteString keyValue = protoKeySerialization.c;
            com.google.crypto.tink.proto.XChaCha20Poly1305Key xChaCha20Poly1305Key = com.google.crypto.tink.proto.XChaCha20Poly1305Key.J(ExtensionRegistryLite.a(), keyValue);
            // A key proto with version 2 throws GeneralSecurityException here, which the catch
            // below does not intercept, since it catches only InvalidProtocolBufferException.
            if (xChaCha20Poly1305Key.H() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            // The variant comes from the serialization's e field, not from the proto key.
            XChaCha20Poly1305Parameters.Variant variant = XChaCha20Poly1305ProtoSerialization.b(protoKeySerialization.e);
            byte[] byArray = xChaCha20Poly1305Key.G().z();
            SecretKeyAccess.a(access);
            // The byte array read from the proto is wrapped as SecretBytes after the access token
            // goes through SecretKeyAccess.a, and the serialization's f field is passed into the
            // new key.
            return XChaCha20Poly1305Key.e(variant, SecretBytes.a(byArray, access), protoKeySerialization.f);
        } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
            // A malformed key value is reported with a fixed message and no cause attached.
            throwGeneralSecurityMessage("Parsing XChaCha20Poly1305Key failed");
            return null;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site, so no throws clause is needed; the
        // RuntimeException return type lets callers write throw sneakyThrow(...), though the
        // method never returns.
        throw (T) thrown;
    }
}
