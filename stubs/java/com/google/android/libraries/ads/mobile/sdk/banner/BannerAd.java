// Stand-in for the Google Mobile Ads next-gen SDK's BannerAd (not the real SDK): the type a banner
// load callback is written for. The stand-in never loads one.
package com.google.android.libraries.ads.mobile.sdk.banner;

public interface BannerAd {
}
