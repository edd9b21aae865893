/*
 * Static wrappers that forward straight to Android framework calls for window insets, insets
 * animations, process exit history and the SDK extension version. Apart from the empty noOp, every
 * method makes one platform call and returns its result, and the class keeps no state.
 */
package unnamed;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

import java.util.List;

public abstract class ApiLevelHelper {
  public static void setInsets(
      WindowInsets.Builder builder, int type, Insets newInsets) {
    builder.setInsets(type, newInsets);
  }

  public static WindowInsetsAnimation.Bounds newBounds(
      Insets lower, Insets upper) {
    return new WindowInsetsAnimation.Bounds(lower, upper);
  }

  public static WindowInsetsAnimation newAnimation(
      int typeMask, Interpolator interpolator, long durationMillis) {
    return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
  }

  public static List getHistoricalExitReasons(ActivityManager am) {
    // A null package, pid 0 and max count 0 ask for every exit record of the caller, without
    // filtering by process or capping the number returned.
    return am.getHistoricalProcessExitReasons(null, 0, 0);
  }

  /** Returns the active SDK extension version. */
  public static int getSdkExtensionVersion() {
    return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
  }

  public static void noOp() {}
}
