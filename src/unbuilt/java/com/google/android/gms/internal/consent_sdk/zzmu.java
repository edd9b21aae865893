/*
 * ValueVerifier singleton in a, passed in zzmv's zzrz array.
 */
package com.google.android.gms.internal.consent_sdk;

import unnamed.ValueVerifier;

final class zzmu implements ValueVerifier {
    public static final ValueVerifier a = new zzmu();

    private zzmu() {
    }
}
