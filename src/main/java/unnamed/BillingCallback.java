/*
 * Listener for billing client setup results and service disconnects, redeclaring both
 * BillingClientStateListener callbacks.
 */
package unnamed;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

public interface BillingCallback extends BillingClientStateListener {

  void onBillingSetupFinished(BillingResult billingResult);

  void onBillingServiceDisconnected();

}
