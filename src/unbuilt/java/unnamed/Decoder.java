/*
 * Decoder contract for reading primitives, strings, structures and inline values, plus the
 * serializers module in use.
 */
package unnamed;

import kotlinx.serialization.modules.SerializersModule;

public interface Decoder {

    /**
     * Passes this decoder to the reader's read method and returns whatever that method produces.
     */
    default Object decodeWith(ElementReader element) {
        ElementReader deserializer = element;
        return deserializer.read(this);
    }

    int decodeElementIndex2(DescriptorSchema descriptor);

    boolean decodeNotNullMark();

    byte decodeByte();

    SerializersModule getSerializersModule();

    StructuredDecoder beginStructure2(DescriptorSchema descriptor);

    int decodeInt();

    Decoder decodeInline(DescriptorSchema descriptor);

    long decodeLong();

    short decodeShort();

    float decodeFloat();

    double decodeDouble();

    boolean decodeBoolean();

    char decodeChar();

    String decodeString();
}
