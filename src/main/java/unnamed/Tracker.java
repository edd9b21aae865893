package unnamed;

import java.util.List;

import tw.torrevex.billing.PurchaseResult;

/**
 * Told the result of a purchase flow, with the purchases it returned (null on failure).
 */
public interface Tracker {
    void onPurchaseResult(PurchaseResult result, List<?> purchases);
}
