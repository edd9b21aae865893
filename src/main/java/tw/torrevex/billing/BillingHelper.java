/*
 * Wraps the Play Billing client for one-time in-app products. startSetup builds the client with
 * this helper as purchase listener and connects. onBillingSetupFinished then marks setup as done
 * and requests details for every configured product id, and launchPurchaseFlow and
 * queryInventoryAsync refuse to run before that flag is set. Completed purchases arrive in
 * onPurchasesUpdated: each purchased item's JSON is checked against its signature with the RSA
 * key, valid items are acknowledged, and the outcome reaches the stored Tracker as a
 * PurchaseResult code. A dropped service connection leads back to connect, and endConnections
 * marks the helper as disposed.
 */
package tw.torrevex.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Collections;
import java.util.List;

import unnamed.ErrorHelper;
import unnamed.RuleHolder;
import unnamed.InventoryListener;
import unnamed.StringHelper;
import unnamed.BillingAckListener;
import unnamed.BillingCallback;
import unnamed.ActivityResultCallback2;
import unnamed.MultiCallback;
import unnamed.BillingPurchaseCallback;
import unnamed.Tracker;
import unnamed.PurchasesListener;
import unnamed.PurchaseFinishedListener;

public class BillingHelper implements PurchasesListener, BillingCallback {
    public final String base64PublicKey;
    
    // Set to true once the billing client setup has finished.
    public boolean setupFinished = false;
    
    // Set to true once this helper has been disposed of, in order to prevent further use.
    public boolean disposed = false;

    /**
     * Queried as inapp products once setup succeeds; the list is stored as given, not copied.
     */
    public final List productIds;

    /**
     * Null until launchPurchaseFlow runs; each result produced while it is null is dropped.
     */
    public Tracker purchaseListener;

    /**
     * Null until startSetup; connect catches the exception from using it earlier and only logs it.
     */
    public BillingClient billingClient;

    /**
     * Set by startSetup; after a failed setup it receives the result with an empty list.
     */
    public ActivityResultCallback2 productDetailsCallback;

    // Whether an async operation is in progress, and the name of the operation last started.
    public boolean asyncInProgress = false;
    /**
     * Named in the refusal message when queryInventoryAsync finds another operation in progress.
     */
    public String asyncOperationName = "";

    /**
     * productIds must be non-empty and hold no null; otherwise Play Billing's builders throw
     * IllegalArgumentException during setup.
     * base64PublicKey holds an X.509-encoded RSA key.
     */
    public BillingHelper(List<String> productIds, String base64PublicKey) {
        this.productIds = productIds;
        this.base64PublicKey = base64PublicKey;
    }

    // Verifies the purchase data against its signature using the public key.
    public final boolean verifyPurchase(Purchase purchase) {
        // An empty JSON, key or signature fails at once, before any decoding.
        String signedData = purchase.getOriginalJson();
        String signature = purchase.getSignature();
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(this.base64PublicKey) ||
                TextUtils.isEmpty(signature)) {
            Log.e("Security", "Purchase verification failed: missing data.");
            return false;
        }

        PublicKey key = null;
        // The key is decoded with the package's Base64 class and parsed as an X.509 RSA public
        // key. A missing algorithm goes to ErrorHelper; bad encoding or a bad key spec goes to
        // BillingAckListener.reportError. Each of these returns false.
        try {
            byte[] decodedKey = Base64.decode(base64PublicKey);
            key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            ErrorHelper.handleError(e);
            return false;
        } catch (InvalidKeySpecException e) {
            Log.e("Security", "Invalid key specification.");
            BillingAckListener.reportError(e);
            return false;
        } catch (Base64DecoderException e) {
            Log.e("Security", "Base64 decoding failed.");
            BillingAckListener.reportError(e);
            return false;
        }

        try {
            // Verifies over the JSON's bytes in the platform default charset, which is UTF-8 on
            // Android; each failure below is only logged and ends in false.
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(key);
            sig.update(signedData.getBytes());
            if (!sig.verify(Base64.decode(signature))) {
                Log.e("Security", "Signature verification failed.");
                return false;
            }
            return true;
        } catch (NoSuchAlgorithmException e) {
            Log.e("Security", "NoSuchAlgorithmException.");
        } catch (InvalidKeyException e) {
            Log.e("Security", "Invalid key specification.");
        } catch (SignatureException e) {
            Log.e("Security", "Signature exception.");
        } catch (Base64DecoderException e) {
            Log.e("Security", "Base64 decoding failed.");
        }
        return false;
    }

    public static void logError(String message) {
        Log.e("BillingHelper", "In-app billing error: " + message);
    }

    /**
     * Creates the billing client (purchase updates come to this helper, pending purchases allowed)
     * and connects; listener receives the product details once setup has finished.
     */
    public final void startSetup(Context context, ActivityResultCallback2 listener) {
        // Stored before connecting so that onBillingSetupFinished can reach it.
        this.productDetailsCallback = listener;
        this.billingClient = BillingClient.newBuilder(context).setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build();
        connect();
    }

    // Disposes of the helper: no further inventory is reported, and the connection is closed.
    public final void endConnections() {
        this.disposed = true;
        if (this.billingClient != null) {
            this.billingClient.endConnection();
        }
    }

    // Starts the purchase of productDetails; its outcome reaches listener.
    public final void launchPurchaseFlow(Activity activity, PurchaseFinishedListener listener, ProductDetails productDetails) {
        // The Tracker is replaced before the setup check, so it is updated even when this call
        // then throws.
        this.purchaseListener = listener::onPurchaseFinished;
        if (!this.setupFinished) {
            logError("Illegal state for operation (launchPurchaseFlow): BillingHelper is not set up.");
            throw new IllegalStateException("BillingHelper is not set up. Can't perform operation: launchPurchaseFlow");
        }
        BillingFlowParams.ProductDetailsParams productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails).build();
        // Buys exactly one product per flow; the result comes back through onPurchasesUpdated, not
        // from this call.
        this.billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(productDetailsParams)).build());
    }

    public final void connect() {
        try {
            Log.d("BillingHelper", "connectToPlayBillingService");
            // Starts a connection only when the client isn't ready; this helper receives the setup
            // and disconnect callbacks.
            if (!this.billingClient.isReady()) {
                this.billingClient.startConnection(this);
            }
        } catch (Exception e) {
            Log.e("BillingHelper", "In-app billing error: BillingClient.startConnection failed", e);
        }
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // Set before the response code is checked, so even a failed setup lets the guards in
        // launchPurchaseFlow and queryInventoryAsync pass.
        this.setupFinished = true;
        // Code 0 is BillingResponseCode.OK; the details query's result goes to a MultiCallback
        // built with this helper and 0.
        if (billingResult.getResponseCode() == 0) {
            Log.d("BillingHelper", "onBillingSetupFinished successfully");
            List productList = this.productIds;
            Log.d("BillingHelper", "queryProductDetailsAsync for " + productList.toString());
            ArrayList parts = new ArrayList();
            Iterator it = productList.iterator();
            // Each id becomes an inapp product; a null id, an empty list or mixed product types
            // throw IllegalArgumentException.
            while (it.hasNext()) {
                String productId = (String) it.next();
                parts.add(QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType("inapp").build());
            }
            QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(parts).build();
            this.billingClient.queryProductDetailsAsync(params, new MultiCallback(this, 0));
            return;
        }
        // On any other code the callback gets the billing result with an empty product list.
        logError(billingResult.getDebugMessage());
        this.productDetailsCallback.onResult(billingResult, new ArrayList());
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        int i = billingResult.getResponseCode();
        Log.d("BillingHelper", "onPurchasesUpdated: responseCode=" + i);
        Log.d("BillingHelper", "onPurchasesUpdated: purchases=" + (list == null ? "null" : list.isEmpty() ? "empty" : ((Purchase) list.get(0)).toString()));
        // -1 is SERVICE_DISCONNECTED: the helper reconnects and reports nothing to the listener.
        if (i == -1) {
            connect();
            return;
        }
        if (i != 0) {
            // Of the error codes, only 1, USER_CANCELED, is reported, as -1005; any other non-zero
            // code is only logged by the debug lines above.
            if (i == 1) {
                logError("User cancelled");
                PurchaseResult purchaseResult = new PurchaseResult(-1005, "用戶取消");
                Tracker purchaseListener = this.purchaseListener;
                if (purchaseListener != null) {
                    purchaseListener.onPurchaseResult(purchaseResult, null);
                }
            }
        } else if (list == null) {
            logError("Null data in billing result");
            PurchaseResult purchaseResult = new PurchaseResult(-1002, "收到空的購買返回資訊");
            Tracker purchaseListener = this.purchaseListener;
            if (purchaseListener != null) {
                purchaseListener.onPurchaseResult(purchaseResult, null);
            }
        } else {
            // Purchase state 1 is PURCHASED and 2 is PENDING; pending items and other states are
            // skipped, so they never reach acknowledgement.
            ArrayList validPurchases = new ArrayList<>();

            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                Log.d("BillingHelper", "processPurchases product: " + purchase.toString());
                if (purchase.getPurchaseState() == 1) {
                    if (verifyPurchase(purchase)) {
                        validPurchases.add(purchase);
                    } else {
                        // Each badly signed purchase triggers its own -1003 report, so one update
                        // can produce several results, plus -1008 if none were valid.
                        PurchaseResult purchaseResult = new PurchaseResult(-1003, "簽名認證失敗");
                        Tracker purchaseListener2 = this.purchaseListener;
                        if (purchaseListener2 != null) {
                            purchaseListener2.onPurchaseResult(purchaseResult, null);
                        }
                    }
                } else if (purchase.getPurchaseState() == 2) {
                    Log.d("BillingHelper", "queryPurchasesAsync pending product: " + purchase);
                }
            }

            // Example: one purchased item with a good signature and one pending item leave one
            // entry, which is acknowledged and then reported with code 0; if both were pending,
            // -1008 is reported.
            if (validPurchases.isEmpty()) {
                logError("Cannot find valid purchase in billing result");
                PurchaseResult purchaseResult = new PurchaseResult(-1008, "找不到合法的購買資訊");
                Tracker purchaseListener = this.purchaseListener;
                if (purchaseListener != null) {
                    purchaseListener.onPurchaseResult(purchaseResult, null);
                }
            } else {
                // Acknowledge requests are sent before the listener hears of success; their
                // outcomes go to BillingAckListener, not into this result.
                acknowledgePurchases(validPurchases);
                Tracker purchaseListener3 = this.purchaseListener;
                if (purchaseListener3 != null) {
                    purchaseListener3.onPurchaseResult(new PurchaseResult(0, "成功"), validPurchases);
                }
            }
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        Log.d("BillingHelper", "onBillingServiceDisconnected");
        // Any dropped connection triggers an immediate reconnect attempt.
        this.connect();
    }

    /**
     * The guards run in order: disposed, not set up, then busy. Each refusal goes to
     * RuleHolder.fail, and the query is not started.
     */
    public final void queryInventoryAsync(final InventoryListener listener) {
        Log.d("BillingHelper", "Entering queryInventoryAsync");
        final Handler handler = new Handler(Looper.getMainLooper());

        if (this.disposed) {
            RuleHolder.fail("BillingHelper was disposed of, so it cannot be used.");
        } else if (!this.setupFinished) {
            logError("Illegal state for operation (queryInventoryAsync): BillingHelper is not set up.");
            RuleHolder.fail("BillingHelper is not set up. Can't perform operation: queryInventoryAsync");
        } else if (this.asyncInProgress) {
            RuleHolder.fail(StringHelper.concat(new StringBuilder("Can't start async operation (queryInventoryAsync) because another async operation("
            ), this.asyncOperationName, ") is in progress."));
        } else {
            // Name and busy flag are set before the query, so a second call made meanwhile is
            // refused; the inventory, the listener and a main-looper Handler are handed to
            // BillingPurchaseCallback.
            this.asyncOperationName = "queryInventoryAsync";
            this.asyncInProgress = true;
            Log.d("BillingHelper", "Starting async operation: queryInventoryAsync");

            final Inventory inventory = new Inventory();
            try {
                QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType("inapp").build();
                BillingPurchaseCallback callback = new BillingPurchaseCallback(this, inventory, listener, handler);
                this.billingClient.queryPurchasesAsync(params, callback);
                Log.d("BillingHelper", "queryPurchasesAsync called");
            } catch (Exception e) {
                Log.e("BillingHelper", "In-app billing error: " + e.getMessage(), e);
            }
        }
    }

    /**
     * Sends one acknowledge request per purchase token, each with its own BillingAckListener bound
     * to this helper.
     */
    public final void acknowledgePurchases(ArrayList purchases) {
        Iterator it = purchases.iterator();
        while (it.hasNext()) {
            final Purchase purchase = (Purchase) it.next();
            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
            this.billingClient.acknowledgePurchase(params, new BillingAckListener(this));
        }
    }
}
