/*
 * Copies itself and reads either one byte or a length-bounded dg3 from a dg3 at an offset.
 */
package unnamed;

import ads_mobile_sdk.dg3;

public interface SequenceCodec {
  SequenceCodec copyCodec();

  byte readByte(dg3 input, int offset);

  dg3 readBytes(dg3 input, int offset, int length);
}
