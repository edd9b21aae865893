/*
 * Four static pass-throughs read SdkExtensions.getExtensionVersion for fixed arguments; one more
 * fetches process exit records from ActivityManager.
 */
package unnamed;

import android.app.ActivityManager;
import android.os.ext.SdkExtensions;

import java.util.List;

public abstract class SdkExtensions2 {
    public static int getExtensionVersion34() {
        return SdkExtensions.getExtensionVersion(34);
    }

    public static List getHistoricalExitReasons(ActivityManager activityManager, String str, int i) {
        // pid 0 matches any process of package str; i caps how many exit records come back.
        return activityManager.getHistoricalProcessExitReasons(str, 0, i);
    }

    public static int getExtensionVersion33() {
        return SdkExtensions.getExtensionVersion(33);
    }

    public static int getExtensionVersion1000000() {
        return SdkExtensions.getExtensionVersion(1_000_000);
    }

    public static int getExtensionVersion31() {
        return SdkExtensions.getExtensionVersion(31);
    }
}
