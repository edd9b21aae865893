/*
 * Removes whitespace, rejects a length not divisible by four and counts at most two trailing '='
 * to size the output. It then packs each run of four six-bit values into three bytes, and writes
 * the one or two bytes that a padded final group carries.
 */
package tw.torrevex.billing;

/**
 * Decodes standard Base64 text (RFC 4648 alphabet, '=' padding); whitespace is skipped.
 * Used for the public key and the purchase signatures that BillingHelper verifies.
 */
public class Base64 {
    private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

    public static byte[] decode(String s) throws Base64DecoderException {
        StringBuilder chars = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (!Character.isWhitespace(c)) chars.append(c);
        }
        int len = chars.length();
        if (len % 4 != 0) throw new Base64DecoderException("Input length is not a multiple of 4: " + len);
        int pad = 0;
        while (pad < 2 && len - pad > 0 && chars.charAt(len - pad - 1) == '=') pad++;
        // Each four characters give three bytes, less one per '='; "AQI=" has length 4 and pad 1,
        // so it gives two bytes.
        byte[] out = new byte[len / 4 * 3 - pad];
        int bits = 0, count = 0, pos = 0;
        for (int i = 0; i < len - pad; i++) {
            int v = ALPHABET.indexOf(chars.charAt(i));
            // An '=' anywhere but the last two places is not in the alphabet, so it is rejected
            // here.
            if (v < 0) throw new Base64DecoderException("Bad Base64 input character at " + i + ": " + chars.charAt(i));
            bits = (bits << 6) | v;
            if (++count == 4) {
                out[pos++] = (byte) (bits >> 16);
                out[pos++] = (byte) (bits >> 8);
                out[pos++] = (byte) bits;
                bits = 0;
                count = 0;
            }
        }
        // Three leftover values hold 18 bits, which is two bytes plus two padding bits; two
        // leftover values hold 12 bits, one byte plus four.
        if (count == 3) {
            out[pos++] = (byte) (bits >> 10);
            out[pos] = (byte) (bits >> 2);
        } else if (count == 2) {
            out[pos] = (byte) (bits >> 4);
        }
        return out;
    }
}
