package unnamed;

import android.util.Log;

/**
 * Reports an error that rejects the operation at hand; it is logged, not rethrown.
 */
public final class ErrorHelper {
    public static void handleError(Exception e) {
        Log.e("Security", "Purchase verification failed", e);
    }
}
