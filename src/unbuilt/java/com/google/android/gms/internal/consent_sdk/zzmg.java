/*
 * Builder for zzmi that seeds zzqj with zzmi.o(); the tag may be null.
 */
package com.google.android.gms.internal.consent_sdk;

import unnamed.ResponseBuilderTag;

public final class zzmg extends zzqj {
    public zzmg(ResponseBuilderTag access) {
        super(zzmi.o());
    }

    private zzmg() {
        super(null);
        throw null;
    }
}
