/*
 * Lists ad lifecycle callbacks, each taking a continuation handle, with defaults that do nothing
 * and return Unit, so implementers override only the events they need. Several return Object
 * rather than Unit, so overrides of those may return other values.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;

import kotlin.Unit;

public interface AdEventCallbacks {
    /**
     * Called with the error when full-screen content fails to show; the default ignores the error.
     */
    default Object onAdFailedToShowFullScreenContent(FullScreenContentError error, ContinuationHandle continuation) {
        return Unit.INSTANCE;
    }

    default Unit onAdClicked(ContinuationHandle continuation) {
        return Unit.INSTANCE;
    }

    default Unit onAdImpression(ContinuationHandle continuation) {
        return Unit.INSTANCE;
    }

    default Object onAdShowedFullScreenContent(ContinuationHandle continuation) {
        return Unit.INSTANCE;
    }

    default Object onAdDismissedFullScreenContent(ContinuationHandle continuation) {
        return Unit.INSTANCE;
    }

    default Object onAdOpened(ContinuationHandle continuation) {
        return Unit.INSTANCE;
    }

    default Unit onAdClosed(ContinuationHandle continuation) {
        return Unit.INSTANCE;
    }

    default Object onAdSwipeGestureClicked(ContinuationHandle continuation) {
        return Unit.INSTANCE;
    }

    default Object onVideoCompleted(ContinuationHandle continuation) {
        return Unit.INSTANCE;
    }

    /**
     * Receives the paid value reported for an ad; the default ignores it.
     */
    default Unit onAdPaid(AdValue value, ContinuationHandle continuation) {
        return Unit.INSTANCE;
    }

    default Object onAdLoaded(ContinuationHandle continuation) {
        return Unit.INSTANCE;
    }

    /**
     * Receives an app event's name and data payload; the default ignores both.
     */
    default Unit onAppEvent(String name, String data, ContinuationHandle continuation) {
        return Unit.INSTANCE;
    }

    /**
     * Receives a named ad event as a string; the default ignores it.
     */
    default Unit onAdEvent(String event, ContinuationHandle continuation) {
        return Unit.INSTANCE;
    }
}
