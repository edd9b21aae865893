package unnamed;

import com.android.billingclient.api.BillingResult;

/**
 * Receives the billing setup result and a notice when the service connection drops.
 */
public interface BillingCallback {

  void onBillingSetupFinished(BillingResult billingResult);

  void onServiceDisconnected();

}
