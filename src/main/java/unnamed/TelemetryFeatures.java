/*
 * Declares two Play services Feature constants, each at version 1, and an array holding both, all
 * built in a static initializer.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public abstract class TelemetryFeatures {
    public static final Feature[] allFeatures;
    public static final Feature clientNotificationTelemetry;
    public static final Feature clientTelemetry;

    static {
        clientTelemetry = new Feature("CLIENT_TELEMETRY", 1L);
        clientNotificationTelemetry = new Feature("CLIENT_NOTIFICATION_TELEMETRY", 1L);
        // The array is built only after both fields are assigned, so it never holds nulls.
        Feature[] features = new Feature[]{clientTelemetry, clientNotificationTelemetry};
        allFeatures = features;
    }
}
