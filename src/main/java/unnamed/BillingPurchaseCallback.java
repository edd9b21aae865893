/*
 * Turns one purchases-query response into inventory entries, acknowledgements and a listener
 * notification. Verified purchases in state 1 go into the inventory's purchaseMap under each
 * product id. Everything that map then holds is acknowledged in one batch. The helper's
 * async-operation fields are reset, and unless the helper is disposed a DispatchRunnable with the
 * listener and inventory is posted to the Handler.
 */
package unnamed;

import android.os.Handler;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import tw.torrevex.billing.BillingHelper;
import tw.torrevex.billing.Inventory;

/**
 * Receives the purchases query that BillingHelper.queryInventoryAsync starts and fills the inventory.
 */
public final class BillingPurchaseCallback implements PurchasesResponseListener {
    public final Object callback;
    public final Object handler;
    public final Object billing;
    public final Object inventory;

    /**
     * Arguments arrive as billing, inventory, callback, handler, not in field order. All four are
     * kept as Object and cast only when the response arrives, so a wrong type fails then with
     * ClassCastException.
     */
    public BillingPurchaseCallback(Object obj, Object obj2, Object obj3, Object obj4) {
        this.billing = obj;
        this.inventory = obj2;
        this.callback = obj3;
        this.handler = obj4;
    }

    /**
     * Each call ends the helper's current async operation, so a second call for one query would
     * reset the flags again and post a second notification.
     */
    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
        BillingHelper billingHelper = (BillingHelper) this.billing;
        Inventory inventory = (Inventory) this.inventory;
        HashMap hashMap = inventory.purchaseMap;
        InventoryListener inventoryListener = (InventoryListener) this.callback;
        Handler handler = (Handler) this.handler;
        // Only a zero response code processes purchases. Any other value is logged, and
        // processing falls through to acknowledgement and cleanup.
        if (billingResult.getResponseCode() == 0) {
            if (purchases.isEmpty()) {
                Log.d("BillingHelper", "No any purchased product");
            } else {
                Iterator purchaseIterator = purchases.iterator();
                while (purchaseIterator.hasNext()) {
                    Purchase purchase = (Purchase) purchaseIterator.next();
                    Log.d("BillingHelper", "queryPurchases() purchased product: " + purchase.getProducts());
                    int purchaseState = purchase.getPurchaseState();
                    // Only a purchase in state 1 that passes verifyPurchase reaches the map; a
                    // failed check is logged and skipped, and other states are only logged.
                    if (purchaseState == 1) {
                        if (billingHelper.verifyPurchase(purchase)) {
                            if (purchase.getProducts().size() > 0) {
                                // Every product id maps to this same Purchase, and an id already
                                // in the map is overwritten by the later purchase.
                                Iterator productIterator = purchase.getProducts().iterator();
                                while (productIterator.hasNext()) {
                                    hashMap.put((String) productIterator.next(), purchase);
                                }
                            }
                            Log.d("BillingHelper", "purchaseState is PURCHASED(" + purchaseState + "), add to inventory");
                        } else {
                            Log.d("BillingHelper", "signature is invalid");
                        }
                    } else if (purchaseState == 2) {
                        Log.d("BillingHelper", "purchaseState is PENDING: " + purchaseState);
                    } else {
                        Log.d("BillingHelper", "purchaseState is UNSPECIFIED_STATE: " + purchaseState);
                    }
                }
            }
        } else {
            BillingHelper.logError("queryPurchasesAsync return: " + billingResult.getResponseCode());
        }
        // Acknowledges all map values, including any that were present before this response.
        // Example: one purchase with products a and b is stored twice, so acknowledgePurchases
        // gets a two-element list holding that purchase both times.
        if (!new ArrayList(hashMap.values()).isEmpty()) {
            billingHelper.acknowledgePurchases(new ArrayList(hashMap.values()));
        }
        // Cleanup runs before the post, so by the time the posted runnable runs this operation has
        // already cleared asyncInProgress.
        Log.d("BillingHelper", "Ending async operation: ".concat(billingHelper.asyncOperationName));
        billingHelper.asyncOperationName = "";
        billingHelper.asyncInProgress = false;
        if (!billingHelper.disposed && inventoryListener != null) {
            handler.post(new DispatchRunnable(2, inventoryListener, inventory));
        }
    }
}
