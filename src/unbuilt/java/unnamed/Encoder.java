package unnamed;

import kotlinx.serialization.modules.SerializersModule;

/**
 * Value encoder. Primitives are written directly, structures through beginCollection, and inline
 * values through encodeInline.
 */
public interface Encoder {

  /**
   * Does nothing by default; only implementations that must mark a value as non-null override it.
   */
  default void encodeNotNullMark() {}

  /**
   * Encodes a null value.
   */
  void encodeNull();

  /**
   * Encodes a boolean value.
   */
  void encodeBoolean(boolean value);

  /**
   * Encodes a byte value.
   */
  void encodeByte(byte value);

  /**
   * Encodes a short value.
   */
  void encodeShort(short value);

  /**
   * Encodes a char value.
   */
  void encodeChar(char value);

  /**
   * Encodes an int value.
   */
  void encodeInt(int value);

  /**
   * Encodes a long value.
   */
  void encodeLong(long value);

  /**
   * Encodes a float value.
   */
  void encodeFloat(float value);

  /**
   * Encodes a double value.
   */
  void encodeDouble(double value);

  /**
   * Encodes a String value.
   */
  void encodeString(String value);

  /**
   * Encodes the element at the given index of the descriptor.
   */
  void encodeElementIndex(DescriptorSchema descriptor, int index);

  /**
   * Encodes the value with the given serializer.
   */
  default void encodeValue(ResultListener valueSerializer, Object value) {
      // Delegates to the serializer, passing this encoder and the value, so the serializer decides
      // which encode methods get called.
      valueSerializer.onResult(this, value);
  }

  /**
   * Returns the {@link SerializersModule} used by this encoder.
   */
  SerializersModule getSerializersModule();

  /**
   * Returns the encoder for the structure described by the descriptor.
   */
  StructuredEncoder beginCollection(DescriptorSchema descriptor);

  /**
   * Returns the encoder for the inline value described by the descriptor.
   */
  Encoder encodeInline(DescriptorSchema inlineDescriptor);
}
