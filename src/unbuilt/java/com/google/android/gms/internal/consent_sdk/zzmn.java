/*
 * ValueVerifier singleton in a, referenced from zzmo's zzrz array.
 */
package com.google.android.gms.internal.consent_sdk;

import unnamed.ValueVerifier;

final class zzmn implements ValueVerifier {
    public static final ValueVerifier a = new zzmn();

    private zzmn() {
    }
}
