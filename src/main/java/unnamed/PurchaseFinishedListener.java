package unnamed;

import java.util.List;

import tw.torrevex.billing.PurchaseResult;

/**
 * Told when a purchase flow has finished, with its result and the purchases it returned.
 */
public interface PurchaseFinishedListener {
    void onPurchaseFinished(PurchaseResult result, List<?> purchases);
}
