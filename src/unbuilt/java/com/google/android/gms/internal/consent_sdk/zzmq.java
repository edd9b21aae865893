/*
 * ValueVerifier singleton in a, passed in zzms's zzrz array.
 */
package com.google.android.gms.internal.consent_sdk;

import unnamed.ValueVerifier;

final class zzmq implements ValueVerifier {
    public static final ValueVerifier a = new zzmq();

    private zzmq() {
    }
}
