/*
 * Checked exception, with an optional message, caught in verifyPurchase around Base64 decoding.
 */
package tw.torrevex.billing;

public class Base64DecoderException extends Exception {
    public Base64DecoderException() {
        super();
    }

    public Base64DecoderException(String s) {
        super(s);
    }
}
