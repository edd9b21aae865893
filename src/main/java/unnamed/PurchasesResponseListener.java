/*
 * Callback contract receiving a BillingResult together with a list of purchases.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public interface PurchasesResponseListener {
    void onPurchasesResult(BillingResult billingResult, List purchases);
}
