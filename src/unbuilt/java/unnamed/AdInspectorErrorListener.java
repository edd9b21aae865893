/*
 * Forwards each ad inspector error to one of two static handlers, picked by the kind given at
 * construction: 0 selects f21, and every other value selects g21.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.common.AdInspectorError;

public final class AdInspectorErrorListener implements InspectorErrorListener {
    public final int kind;

    public AdInspectorErrorListener(int i) {
        kind = i;
    }

    @Override
    public final void onError(AdInspectorError adInspectorError) {
        switch (kind) {
            case 0: {
                ads_mobile_sdk.f21.a(adInspectorError);
                break;
            }
            default: {
                ads_mobile_sdk.g21.a(adInspectorError);
                break;
            }
        }
    }
}
