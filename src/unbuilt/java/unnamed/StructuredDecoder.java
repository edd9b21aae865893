/*
 * Declares a decoder contract with per-element readers for each primitive type, strings and
 * serializable values, each taking a descriptor and element index, plus a structure start, an
 * element-index query and a serializers module. Two interface constants are computed when the
 * interface is initialized.
 */
package unnamed;

import kotlinx.serialization.encoding.CompositeDecoder$Companion;
import kotlinx.serialization.internal.PrimitiveArrayDescriptor;
import kotlinx.serialization.modules.SerializersModule;

public interface StructuredDecoder {
    /**
     * Always 0, since computeZeroIndex returns a constant.
     */
    int getZeroIndex = computeZeroIndex();

    static int computeZeroIndex() {
        return 0;
    }

    /**
     * Always true; the value read inside computeEnabled is discarded.
     */
    boolean getEnabled = computeEnabled();

    // Reading the companion's field makes sure it is initialized together with this interface.
    static boolean computeEnabled() {
        int companionValue = CompositeDecoder$Companion.a;
        return true;
    }

    /**
     * Float, char, byte, boolean, double, short and inline readers take a
     * PrimitiveArrayDescriptor, while string, int, long, index, structure and serializable calls
     * take a DescriptorSchema.
     */
    Decoder decodeInlineElement(PrimitiveArrayDescriptor descriptor, int index);

    SerializersModule getSerializersModule();

    void beginStructure(DescriptorSchema descriptor);

    float decodeFloatElement(PrimitiveArrayDescriptor descriptor, int index);

    char decodeCharElement(PrimitiveArrayDescriptor descriptor, int index);

    byte decodeByteElement(PrimitiveArrayDescriptor descriptor, int index);

    boolean decodeBooleanElement(PrimitiveArrayDescriptor descriptor, int index);

    String decodeStringElement(DescriptorSchema descriptor, int index);

    int decodeIntElement(DescriptorSchema descriptor, int index);

    double decodeDoubleElement(PrimitiveArrayDescriptor descriptor, int index);

    long decodeLongElement(DescriptorSchema descriptor, int index);

    short decodeShortElement(PrimitiveArrayDescriptor descriptor, int index);

    int decodeElementIndex(DescriptorSchema descriptor);

    Object decodeSerializableElement(DescriptorSchema descriptor, int index,
                                     ElementReader deserializer, Object previousValue);
}
