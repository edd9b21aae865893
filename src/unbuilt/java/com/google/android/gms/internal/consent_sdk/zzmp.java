/*
 * ValueVerifier singleton in a, used in zzmx's zzrz array.
 */
package com.google.android.gms.internal.consent_sdk;

import unnamed.ValueVerifier;

final class zzmp implements ValueVerifier {
    public static final ValueVerifier a = new zzmp();

    private zzmp() {
    }
}
