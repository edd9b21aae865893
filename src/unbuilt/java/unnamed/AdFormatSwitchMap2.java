/*
 * Maps each AdFormat constant's ordinal to a fixed case number from 1 to 7 for switch statements.
 * This keeps the case numbers independent of the enum's declaration order at runtime.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.common.AdFormat;

public abstract class AdFormatSwitchMap2 {
  public static final int[] $SwitchMap$com$google$android$libraries$ads$mobile$sdk$common$AdFormat;

  static {
    int[] ordinals = new int[AdFormat.values().length];
    // Each assignment is guarded separately. If the runtime AdFormat lacks a constant,
    // NoSuchFieldError is swallowed and that slot, like any unlisted constant, stays 0.
    try {
      ordinals[AdFormat.BANNER.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[AdFormat.APP_OPEN_AD.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[AdFormat.ICON.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[AdFormat.INTERSTITIAL.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[AdFormat.NATIVE.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[AdFormat.REWARDED.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[AdFormat.REWARDED_INTERSTITIAL.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$google$android$libraries$ads$mobile$sdk$common$AdFormat = ordinals;
  }
}
