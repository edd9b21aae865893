/*
 * Contract for loading an ad from an AdRequest and toggling mute and pause. It also takes
 * callbacks named for ad events, errors, clicks, impressions, loads and failures. Every method
 * returns Object.
 */
package unnamed;

import ads_mobile_sdk.eg2;
import ads_mobile_sdk.kf2;
import ads_mobile_sdk.lj2;

import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;

public interface AdLoadHandler {
  Object loadAd(AdRequest request);
  Object setMuted(boolean muted);
  Object setPaused(boolean paused);
  
  Object onAdEvent(eg2 event);
  Object onAdError(ads_mobile_sdk.g11 error);
  Object onAdClick(ads_mobile_sdk.j6 ad);
  Object onAdImpression(ads_mobile_sdk.ka1 ad);
  Object onAdLoaded(kf2 ad);
  Object onAdFailed(lj2 request);
}
