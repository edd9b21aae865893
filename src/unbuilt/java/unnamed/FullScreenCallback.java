/*
 * Callback contract for full-screen ad content in which every event and lifecycle method has an
 * empty default except attach and onDestroy, which implementers must supply.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.activity.ComponentActivity;

import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;

import kotlin.Unit;

public interface FullScreenCallback {

    default void onAdLoaded() {}

    default void onConfigurationChanged(Configuration configuration) {}

    default void onAdClicked() {}

    default void onAdDismissed() {}

    default void onAdImpression() {}

    default void onAdShown() {}

    void onDestroy();

    /**
     * The default ignores both the error and the continuation and returns Unit.a directly.
     */
    default Object onFullScreenError(FullScreenContentError fullScreenContentError, SuspendContinuation continuation) {
        return Unit.a;
    }

    default void onPause() {}

    default void onResume() {}

    void attach(ComponentActivity componentActivity);
}
