/*
 * ValueVerifier singleton held in a; its private constructor allows only this instance.
 */
package com.google.android.gms.internal.consent_sdk;

import unnamed.ValueVerifier;

final class zzmz implements ValueVerifier {
    public static final ValueVerifier a = new zzmz();

    private zzmz() {
    }
}
