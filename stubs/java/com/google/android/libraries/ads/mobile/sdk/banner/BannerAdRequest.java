// Stand-in for the Google Mobile Ads next-gen SDK's BannerAdRequest (not the real SDK).
package com.google.android.libraries.ads.mobile.sdk.banner;

public final class BannerAdRequest {
    private final String adUnitId;
    private final AdSize adSize;

    private BannerAdRequest(String adUnitId, AdSize adSize) {
        this.adUnitId = adUnitId;
        this.adSize = adSize;
    }

    @Override
    public String toString() {
        return "BannerAdRequest(" + adUnitId + ", " + adSize + ")";
    }

    public static final class Builder {
        private final String adUnitId;
        private final AdSize adSize;

        public Builder(String adUnitId, AdSize adSize) {
            this.adUnitId = adUnitId;
            this.adSize = adSize;
        }

        public BannerAdRequest build() {
            return new BannerAdRequest(adUnitId, adSize);
        }
    }
}
