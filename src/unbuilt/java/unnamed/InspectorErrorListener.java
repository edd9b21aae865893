/*
 * Receives an ad inspector error through a single callback.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.common.AdInspectorError;

public interface InspectorErrorListener {
    void onError(AdInspectorError error);
}
