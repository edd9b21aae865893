/*
 * Loads one adaptive anchored banner into the settings activity's AdView the first time a global
 * layout pass fires, sizing it to the ad container's width. It reads shared state from the
 * activity: the bannerLoadStarted flag, the consent manager, and the adView and adContainer
 * fields. adView must be assigned before the first layout pass, because a null adView ends the
 * attempt with the flag already set.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowMetrics;

import com.google.android.libraries.ads.mobile.sdk.banner.AdSize;
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd;
import com.google.android.libraries.ads.mobile.sdk.banner.AdView;
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

import java.util.Objects;

import tw.torrevex.core.R;
import tw.torrevex.preference.GoogleMobileAdsConsentManager;
import tw.torrevex.preference.ZhuYinIMESettingsActivity;

public final class BannerAdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final ZhuYinIMESettingsActivity activity;

  public BannerAdLayoutListener(ZhuYinIMESettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onGlobalLayout() {
    ZhuYinIMESettingsActivity activity = this.activity;
    // getAndSet flips the flag before any other check, so only the first callback gets past this
    // line. A later early return for missing consent or a null adView is not retried by this
    // listener.
    if (activity.bannerLoadStarted.getAndSet(true)) {
      return;
    }
    GoogleMobileAdsConsentManager consentManager = activity.consentManager;
    if (!consentManager.consentInformation.canRequestAds()) {
      return;
    }
    AdView bannerAdView = activity.adView;
    if (bannerAdView == null) {
      return;
    }
    float density;
    float adWidthPx;
    // On API 30 and up, the container's laid-out width is used. It falls back to the window bounds
    // when the container is absent or not yet measured.
    if (Build.VERSION.SDK_INT >= 30) {
      View adContainer = activity.adContainer;
      float containerWidth = adContainer != null ? adContainer.getWidth() : 0f;
      if (containerWidth < 1f) {
        WindowMetrics windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
        Rect bounds = windowMetrics.getBounds();
        containerWidth = bounds.width();
      }
      density = activity.getResources().getDisplayMetrics().density;
      adWidthPx = containerWidth;
    } else {
      adWidthPx = 0f;
      density = 0f;
    }
    // Below API 30, or when both widths were under one pixel, the display metrics supply width and
    // density together, so density is never zero at the division.
    if (adWidthPx < 1f) {
      DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
      adWidthPx = displayMetrics.widthPixels;
      density = displayMetrics.density;
    }
    // Example: 1080 px at density 2.75 gives 392.7, which is truncated to 392 dp.
    int adWidthDp = (int) (adWidthPx / density);
    AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidthDp);

    BannerAdRequest request =
        new BannerAdRequest.Builder(
                Objects.requireNonNull(activity.getString(R.string.admob_banner_ad_unit_id)),
                adSize)
            .build();
    // Only failure is handled, by logging, and no retry follows.
    bannerAdView.loadAd(request, new AdLoadCallback<BannerAd>() {
      @Override
      public void onAdFailedToLoad(LoadAdError adError) {
        android.util.Log.d("TorrevexAds", "Banner ad failed to load: " + adError);
      }
    });
  }
}
