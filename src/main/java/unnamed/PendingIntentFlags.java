package unnamed;

import android.os.Build;

public abstract class PendingIntentFlags {

  /**
   * Flag for PendingIntent mutability based on the Android version.
   *
   * <p>If the Android version is S (API level 31) or higher, PendingIntent.FLAG_MUTABLE is used.
   * Otherwise, it is set to 0 (no flag).
   */
  public static final int PENDING_INTENT_FLAG;

  static {
    // Fixed when the class loads. The 0 used below API 31 leaves OR-ed flags unchanged.
    PENDING_INTENT_FLAG = Build.VERSION.SDK_INT >= 31 ? 33554432 : 0;
  }
}
