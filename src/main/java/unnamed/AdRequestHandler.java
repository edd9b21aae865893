/*
 * Ad request contract: creating an ad, an ad loader or an ad with fallback, fetching ad signals,
 * reporting the ad unit id and receiving input events.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.InputEvent;
import android.view.View;

public interface AdRequestHandler {
    CallbackFuture createAd(Context context, String str, View view, Activity activity);

    CallbackFuture createAdLoader(Context context);

    CallbackFuture createAdWithFallback(Context context, String str, View view, Activity activity);

    CallbackFuture getAdSignals();

    String getAdUnitId();

    void onInputEvent(InputEvent inputEvent);
}
