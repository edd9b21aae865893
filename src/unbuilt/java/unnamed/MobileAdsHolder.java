/*
 * Holds one MobileAds$Companion built with argument 0 when the class initializes.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.MobileAds$Companion;

public abstract class MobileAdsHolder {
    public static final MobileAds$Companion INSTANCE = new MobileAds$Companion(0);
}
