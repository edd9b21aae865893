/*
 * Static helpers that turn ad request data into Android Bundles and native ad options.
 * getExtrasBundle looks up a request's extras by the source object's class name. toBundle copies
 * readable JSON string values into a Bundle but drops max_ad_content_rating; getMaxAdContentRating
 * reads that key instead and falls back to the request configuration when it is absent.
 * toNativeAdOptions translates each enum-valued attribute of a NativeAdAttributes into the integer
 * code the options builder stores, then assembles a NativeAdOptions.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesPlacement;
import com.google.android.libraries.ads.mobile.sdk.common.BaseRequest;
import com.google.android.libraries.ads.mobile.sdk.common.RequestConfiguration;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd$NativeMediaAspectRatio;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd$SwipeGestureDirection;
import com.google.gson.JsonObject;

import java.util.Set;

public abstract class AdRequestBundles {
    public static Bundle getExtrasBundle(BaseRequest baseRequest, RequestSource requestSource) {
        // Extras are keyed by the source's fully qualified runtime class name. A missing entry
        // yields a new empty Bundle that is not stored back into h, so writes to it do not persist
        // in the request.
        Bundle bundle = (Bundle) baseRequest.h.get(requestSource.getClass().getName());
        return bundle == null ? new Bundle() : bundle;
    }

    public static Bundle toBundle(JsonObject jsonObject) {
        Bundle bundle = new Bundle();
        // Entries for which s() throws IllegalStateException are skipped by the empty catch; any
        // other exception propagates out of toBundle.
        for (String str : (Set<String>) jsonObject.a.keySet()) {
            try {
                String s = jsonObject.A(str).s();
                bundle.putString(str, s);
            } catch (IllegalStateException e) {}
        }
        // The rating is dropped from the extras; getMaxAdContentRating reads it from the JSON
        // itself.
        bundle.remove("max_ad_content_rating");
        return bundle;
    }

    /**
     * Attributes are converted one after another. An aspect ratio or AdChoices placement outside
     * the listed enum constants reaches ExhaustiveSwitchGuard.unreachable(), and if that call
     * returns, the method returns null.
     */
    public static NativeAdOptions toNativeAdOptions(NativeAdAttributes nativeAdAttributes) {
        NativeAdOptions.Builder builder = new NativeAdOptions.Builder();
        NativeAd$NativeMediaAspectRatio ratio = nativeAdAttributes.getMediaAspectRatio();
        VideoOptions videoOptions = null;
        // Starts at 4, and that value is kept only when the swipe direction maps to switch case 3.
        int swipeDirection = 4;
        int aspectRatio;
        // Codes 0 to 4 follow the order UNKNOWN, ANY, LANDSCAPE, PORTRAIT, SQUARE; for example,
        // PORTRAIT stores 3.
        switch (ratio) {
            case UNKNOWN:
                aspectRatio = 0;
                break;
            case ANY:
                aspectRatio = 1;
                break;
            case LANDSCAPE:
                aspectRatio = 2;
                break;
            case PORTRAIT:
                aspectRatio = 3;
                break;
            case SQUARE:
                aspectRatio = 4;
                break;
            default:
                ExhaustiveSwitchGuard.unreachable();
                return null;
        }
        builder.a = aspectRatio;
        AdChoicesPlacement placement = nativeAdAttributes.getAdChoicesPlacement();
        int adChoicesPlacement;
        // Placement codes run clockwise from TOP_LEFT as 0 to BOTTOM_LEFT as 3.
        switch (placement) {
            case TOP_LEFT:
                adChoicesPlacement = 0;
                break;
            case TOP_RIGHT:
                adChoicesPlacement = 1;
                break;
            case BOTTOM_RIGHT:
                adChoicesPlacement = 2;
                break;
            case BOTTOM_LEFT:
                adChoicesPlacement = 3;
                break;
            default:
                ExhaustiveSwitchGuard.unreachable();
                return null;
        }
        builder.c = adChoicesPlacement;
        NativeAd$SwipeGestureDirection direction = nativeAdAttributes.getSwipeDirection();
        int directionCase;
        // A null direction becomes -1 so that it falls through to flag 0 below; otherwise the
        // ordinal is translated through the switch-map array.
        if (direction == null) {
            directionCase = -1;
        } else {
            directionCase = NativeAdSwitchMaps.$SwitchMap$com$google$android$libraries$ads$mobile$sdk$nativead$NativeAd$SwipeGestureDirection[direction.ordinal()];
        }
        // Map the swipe direction onto the option's flag value
        if (directionCase != 1) {
            if (directionCase != 2) {
                if (directionCase != 3) {
                    // Cases 1, 2, 3 and 4 give 1, 2, 4 and 8, one bit each, and any other case,
                    // including -1 for null, gives 0. For example, case 4 yields 8.
                    swipeDirection = directionCase != 4 ? 0 : 8;
                }
            } else {
                swipeDirection = 2;
            }
        } else {
            swipeDirection = 1;
        }
        builder.e = nativeAdAttributes.hasVideoContent();
        builder.f = swipeDirection;
        builder.d = nativeAdAttributes.isOverridingClick();
        // The SDK's video options are copied field by field into a Play services VideoOptions.
        // When they are absent, builder.b keeps the Builder's initial value.
        com.google.android.libraries.ads.mobile.sdk.common.VideoOptions sdkVideoOptions = nativeAdAttributes.getVideoOptions();
        if (sdkVideoOptions != null) {
            VideoOptions.Builder videoBuilder = new VideoOptions.Builder();
            videoBuilder.a = sdkVideoOptions.a;
            videoBuilder.c = sdkVideoOptions.c;
            videoBuilder.b = sdkVideoOptions.b;
            videoOptions = new VideoOptions(videoBuilder.a, videoBuilder.b, videoBuilder.c, 0);
        }
        if (videoOptions != null) {
            builder.b = videoOptions;
        }
        // The builder is never asked to build; its fields go straight to the constructor, so any
        // field not set above keeps the Builder's initial value.
        return new NativeAdOptions(false, builder.a, false, builder.c, builder.b, builder.d, builder.e, builder.f, 0);
    }

    /**
     * Prefers the JSON's own max_ad_content_rating string and uses the request configuration's
     * value only when the key is absent. If the key is present but s() cannot read its value, the
     * exception propagates and there is no fallback.
     */
    public static String getMaxAdContentRating(JsonObject jsonObject, RequestConfiguration requestConfiguration) {
        if (jsonObject.a.containsKey("max_ad_content_rating")) {
            String s = jsonObject.A("max_ad_content_rating").s();
            return s;
        }
        return requestConfiguration.c.a_2;
    }
}
