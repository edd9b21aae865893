/*
 * Looks up ScheduledThreadPoolExecutor's setRemoveOnCancelPolicy(boolean) by reflection once, at
 * class initialization, and publishes it for callers to invoke.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public abstract class ExecutorPolicyHolder {
    public static final Method removeOnCancelPolicyMethod;

    static {
        Method localRemoveOnCancelPolicyMethod = null;
        try {
            Class<?>[] paramArgTypes = {Boolean.TYPE};
            localRemoveOnCancelPolicyMethod =
                    ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", paramArgTypes);
        } catch (Throwable t) {
            // Ignored
        }
        // Assigned after the try so the final field is always set, and it is null if the lookup
        // threw.
        removeOnCancelPolicyMethod = localRemoveOnCancelPolicyMethod;
    }
}
