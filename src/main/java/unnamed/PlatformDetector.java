/*
 * Detects at class load whether code runs on the Android runtime rather than under Robolectric.
 */
package unnamed;

public abstract class PlatformDetector {
    public static final Class memoryClass;
    public static final boolean robolectricPresent;

    static {
        Class robolectricClass = null;
        Class libcoreMemoryClass = null;
        try {
            // Probes by reflection; any Throwable, not only ClassNotFoundException, leaves the
            // class null.
            libcoreMemoryClass = Class.forName("libcore.io.Memory");
        } catch (Throwable throwable) {
        }
        memoryClass = libcoreMemoryClass;
        try {
            robolectricClass = Class.forName("org.robolectric.Robolectric");
        } catch (Throwable throwable) {
        }
        robolectricPresent = robolectricClass != null;
    }

    public static boolean isAndroidRuntime() {
        // True only when libcore's Memory class loaded and Robolectric is absent.
        return memoryClass != null && !robolectricPresent;
    }
}
