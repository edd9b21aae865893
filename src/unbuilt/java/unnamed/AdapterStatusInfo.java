/*
 * Reports an ad adapter's description, its initialization state, and its latency as an int.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.initialization.AdapterStatus$InitializationState;

public interface AdapterStatusInfo {
    String getDescription();

    AdapterStatus$InitializationState getInitializationState();

    int getLatency();
}
