package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import java.util.List;

/**
 * Receives the outcome of a product details query: the billing result and the details found (null
 * or empty on failure).
 */
public interface ActivityResultCallback2 {
    void onResult(BillingResult billingResult, List<ProductDetails> productDetails);
}
