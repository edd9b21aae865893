/*
 * Builds a table from NativeAdType ordinals to case numbers, with CUSTOM_NATIVE at 1 and NATIVE at
 * 2, so a switch can branch on table[type.ordinal()]; any other constant reads as 0.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd$NativeAdType;

// Maps NativeAdType ordinals to switch case numbers.
public abstract class NativeAdTypeSwitchMap {
  public static final int[] $SwitchMap$com$google$android$libraries$ads$mobile$sdk$nativead$NativeAd$NativeAdType;

  static {
    int[] caseNumbers = new int[NativeAd$NativeAdType.values().length];
    try {
      caseNumbers[NativeAd$NativeAdType.CUSTOM_NATIVE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      caseNumbers[NativeAd$NativeAdType.NATIVE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    // The field is assigned only after both slots are filled, so readers see the complete table.
    $SwitchMap$com$google$android$libraries$ads$mobile$sdk$nativead$NativeAd$NativeAdType = caseNumbers;
  }
}
