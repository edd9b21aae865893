/*
 * Reports an ad load result as either an untyped ad object or a LoadAdError.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

public interface AdLoadCallback {
    void onAdLoaded(Object ad);
    void onAdFailedToLoad(LoadAdError error);
}
