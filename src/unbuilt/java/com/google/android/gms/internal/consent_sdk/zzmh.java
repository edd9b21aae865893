/*
 * ValueVerifier singleton held in a, passed in zzmi's zzrz array.
 */
package com.google.android.gms.internal.consent_sdk;

import unnamed.ValueVerifier;

final class zzmh implements ValueVerifier {
    public static final ValueVerifier a = new zzmh();

    private zzmh() {
    }
}
