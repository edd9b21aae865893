package unnamed;

import android.app.Activity;

import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd$Companion;

/**
 * Extends AdController with show(Activity) and holds InterstitialAd$Companion.a in the constant
 * companion.
 */
public interface InterstitialPresenter extends AdController {
  public static final InterstitialAd$Companion companion = InterstitialAd$Companion.a;
  void show(final Activity activity);
}
