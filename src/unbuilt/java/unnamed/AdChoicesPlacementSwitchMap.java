/*
 * Builds, when the class loads, a table that maps AdChoicesPlacement ordinals to case numbers 1 to
 * 4 for switches over that enum. Constants that are not listed keep 0.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesPlacement;

public abstract class AdChoicesPlacementSwitchMap {
  public static final int[] $SwitchMap$com$google$android$libraries$ads$mobile$sdk$common$AdChoicesPlacement;

  static {
    // The table is filled in a local array and assigned to the final field only after every entry
    // has been tried, each guarded against NoSuchFieldError.
    int[] placements = new int[AdChoicesPlacement.values().length];
    try {
      placements[AdChoicesPlacement.TOP_LEFT.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      placements[AdChoicesPlacement.BOTTOM_LEFT.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      placements[AdChoicesPlacement.BOTTOM_RIGHT.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      placements[AdChoicesPlacement.TOP_RIGHT.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$google$android$libraries$ads$mobile$sdk$common$AdChoicesPlacement = placements;
  }
}
