/*
 * An encoder that never encodes: every call throws an EncodingException naming the value's
 * canonical class, whatever the kind.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

public final class EncodingFailingEncoder implements ChainedHandler {
  public final int kind;

  public EncodingFailingEncoder(int kind) {
    this.kind = kind;
  }

  @Override
  public void encode(Object value, Object context) {
    // value.getClass() runs first, so a null value raises NullPointerException instead, and a
    // class with no canonical name, such as an anonymous one, appears as null in the message.
    switch (kind) {
      case 0:
        EncodingFailingEncoder encoder = JsonDataEncoderBuilder.e;
        throw new EncodingException(
            "Couldn't find encoder for type " + value.getClass().getCanonicalName());
      default:
        throw new EncodingException(
            "Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
  }
}
