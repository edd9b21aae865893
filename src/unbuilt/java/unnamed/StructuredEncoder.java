/*
 * Declares per-element encoding of a structure, with each element addressed by its index within a
 * descriptor, plus beginCollection for nested values and endStructure to close the structure.
 */
package unnamed;

import kotlinx.serialization.internal.PrimitiveArrayDescriptor;

public interface StructuredEncoder {
  void encodeBooleanElement(PrimitiveArrayDescriptor descriptor, int index, boolean value);

  void encodeByteElement(PrimitiveArrayDescriptor descriptor, int index, byte value);

  void encodeCharElement(PrimitiveArrayDescriptor descriptor, int index, char value);

  void encodeDoubleElement(PrimitiveArrayDescriptor descriptor, int index, double value);

  void encodeFloatElement(PrimitiveArrayDescriptor descriptor, int index, float value);

  Encoder beginCollection(PrimitiveArrayDescriptor descriptor, int index);

  /**
   * Returns true unless overridden, so implementers that keep the default encode every element.
   */
  default boolean shouldEncode(DescriptorSchema descriptor) {
    return true;
  }

  /**
   * Unlike the other element methods, this takes the index and value first and the descriptor
   * last, so arguments must not be passed in the usual order.
   */
  void encodeIntElement(int index, int value, DescriptorSchema descriptor);

  void encodeLongElement(DescriptorSchema descriptor, int index, long value);

  void encodeShortElement(PrimitiveArrayDescriptor descriptor, int index, short value);

  void encodeStringElement(DescriptorSchema descriptor, int index, String value);

  void endStructure(DescriptorSchema descriptor);

  void encodeSerializableElement(DescriptorSchema descriptor, int index,
      ResultListener serializer, Object value);
}
