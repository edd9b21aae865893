// Stand-in for the Google Mobile Ads next-gen SDK's initialisation listener (not the real SDK).
package com.google.android.libraries.ads.mobile.sdk.initialization;

public interface OnAdapterInitializationCompleteListener {
    void onAdapterInitializationComplete(InitializationStatus status);
}
