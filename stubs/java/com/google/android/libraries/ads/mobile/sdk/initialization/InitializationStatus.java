// Stand-in for the Google Mobile Ads next-gen SDK's InitializationStatus (not the real SDK): the
// stand-in has no mediation adapters, so there is nothing to report in it.
package com.google.android.libraries.ads.mobile.sdk.initialization;

public final class InitializationStatus {
}
