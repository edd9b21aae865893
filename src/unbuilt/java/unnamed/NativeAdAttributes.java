/*
 * Exposes a native ad's request settings on top of AdRequestOptions.
 * AdRequestBundles.toNativeAdOptions reads the aspect ratio, AdChoices placement, swipe direction,
 * video content and click override from it, and maps a null swipe direction to flag 0.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesPlacement;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd$NativeMediaAspectRatio;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd$SwipeGestureDirection;

import java.util.List;

public interface NativeAdAttributes extends AdRequestOptions {
    List getAssetNames();

    NativeAd$SwipeGestureDirection getSwipeDirection();

    List getImages();

    AdChoicesPlacement getAdChoicesPlacement();

    boolean hasVideoContent();

    boolean isCustomMuted();

    NativeAd$NativeMediaAspectRatio getMediaAspectRatio();

    boolean isOverridingClick();
}
