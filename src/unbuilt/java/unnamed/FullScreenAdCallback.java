package unnamed;

import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;

/** Callbacks for full-screen ad events. */
public interface FullScreenAdCallback {
    /** Called when the ad is clicked. */
    void onAdClicked();

    /** Called when an ad has failed to show full-screen content. */
    void onAdFailedToShowFullScreenContent(FullScreenContentError fullScreenContentError);

    /** Called when an ad impression has been recorded for an ad. */
    void onAdImpression();

    /** Called when an ad showed full-screen content. */
    void onAdShowedFullScreenContent();

    /** Called when an ad has dismissed full-screen content. */
    void onAdDismissedFullScreenContent();
}
