// Stand-in for the Google Mobile Ads next-gen SDK's banner AdView (not the real SDK, which no registry
// serves). There is no ad server here: every request loads no ad and reports NO_FILL to its callback,
// and the view stays empty.
package com.google.android.libraries.ads.mobile.sdk.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Reports the failed load to the callback on the main thread. */
    public void loadAd(BannerAdRequest request, AdLoadCallback<BannerAd> callback) {
        LoadAdError error = new LoadAdError(LoadAdError.ErrorCode.NO_FILL,
                "No ad to show: stand-in SDK without an ad server, request " + request);
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(error));
    }

    public void destroy() {
        removeAllViews();
    }
}
