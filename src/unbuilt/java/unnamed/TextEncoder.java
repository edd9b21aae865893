/*
 * String encoder whose encode method may throw Commons Codec's EncoderException.
 */
package unnamed;

import org.apache.commons.codec.EncoderException;

public interface TextEncoder extends BaseEncoder {
   String encode(String pString) throws EncoderException;
}
