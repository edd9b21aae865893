package tw.torrevex.billing;

import com.android.billingclient.api.Purchase;

import java.util.HashMap;

/**
 * The purchases the user owns, by product id, as a purchases query found them.
 */
public class Inventory {
    public final HashMap<String, Purchase> purchaseMap = new HashMap<>();
}
