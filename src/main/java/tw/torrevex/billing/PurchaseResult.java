package tw.torrevex.billing;

/**
 * The outcome of a billing request: Play Billing's response code and its message.
 */
public class PurchaseResult {
    public final int responseCode;
    public final String message;

    public PurchaseResult(int responseCode, String message) {
        this.responseCode = responseCode;
        this.message = message;
    }

    @Override
    public String toString() {
        return message + " (response: " + responseCode + ")";
    }
}
