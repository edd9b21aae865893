/*
 * ValueVerifier singleton in a, used by both zzmi and zzml.
 */
package com.google.android.gms.internal.consent_sdk;

import unnamed.ValueVerifier;

final class zzmj implements ValueVerifier {
    public static final ValueVerifier a = new zzmj();

    private zzmj() {
    }
}
