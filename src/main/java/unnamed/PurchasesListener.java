package unnamed;

import com.android.billingclient.api.BillingResult;

import java.util.List;

/**
 * Receives a BillingResult together with the list of purchases it relates to.
 */
public interface PurchasesListener {
    void onPurchasesUpdated(BillingResult billingResult, List purchases);
}
