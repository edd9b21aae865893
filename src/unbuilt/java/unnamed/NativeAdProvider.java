package unnamed;

import com.google.android.libraries.ads.mobile.sdk.internal.nativead.InternalNativeAd;

/**
 * Single accessor, getInternalNativeAd, returning an InternalNativeAd instance.
 */
public interface NativeAdProvider {
  InternalNativeAd getInternalNativeAd();
}
