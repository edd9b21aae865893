/*
 * Annotation carrying a protobuf field tag and an integer encoding that defaults to DEFAULT.
 */
package unnamed;

import com.google.firebase.encoders.proto.Protobuf;

public @interface ProtoFieldTag {
    public int tag();

    public Protobuf.IntEncoding intEncoding() default Protobuf.IntEncoding.DEFAULT;
}
