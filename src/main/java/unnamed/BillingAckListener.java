package unnamed;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

import tw.torrevex.billing.BillingHelper;

/**
 * Told the outcome of acknowledging a purchase, which is only logged; also reports key
 * failures of the purchase verification, which reject the purchase without being rethrown.
 */
public final class BillingAckListener implements AcknowledgePurchaseResponseListener {
    public final BillingHelper helper;

    public BillingAckListener(BillingHelper helper) {
        this.helper = helper;
    }

    public static void reportError(Exception e) {
        Log.e("Security", "Purchase verification failed", e);
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            Log.d("BillingHelper", "acknowledgePurchase finished");
        } else {
            BillingHelper.logError("acknowledgePurchase failed (" + billingResult.getResponseCode() + "): " + billingResult.getDebugMessage());
        }
    }
}
