/*
 * Starts a purchase flow from an activity and accepts a PurchaseResult2 through a separate
 * callback.
 */
package unnamed;

import android.app.Activity;

public interface PurchaseFlowLauncher {
    void launchPurchaseFlow(Activity activity, ResultHandler3 onComplete, ActivityEventForwarder eventForwarder);

    void onPurchaseResult(PurchaseResult2 result);
}
