package unnamed;

import kotlin.Result;

public abstract class AndroidPlatformCheck {

    /**
     * MARKER is always 0. Loading this class runs the probe once.
     */
    public static final int MARKER;

    static {
        MARKER = 0;
        // Probes for the Android runtime; the outcome is discarded.
        try {
            Class.forName("android.os.Build");
        } catch (Throwable th) {
            new Result.Failure(th);
        }
    }
}
