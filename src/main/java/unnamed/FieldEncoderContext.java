/*
 * Writes int, long or object values under a field descriptor; each call returns a context, so
 * writes can be chained.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;

import java.io.IOException;

public interface FieldEncoderContext {
    FieldEncoderContext encodeInt(FieldDescriptor fieldDescriptor, int i) throws IOException;

    FieldEncoderContext encodeLong(FieldDescriptor fieldDescriptor, long j) throws IOException;

    FieldEncoderContext encodeObject(FieldDescriptor fieldDescriptor, Object obj) throws IOException;
}
