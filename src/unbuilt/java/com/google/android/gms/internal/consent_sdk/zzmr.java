/*
 * Builder that seeds zzqj with the shared zzms instance; the tag is unused.
 */
package com.google.android.gms.internal.consent_sdk;

import unnamed.ResponseBuilderTag;

public final class zzmr extends zzqj {
    public zzmr(ResponseBuilderTag access) {
        super(zzms.o());
    }

    private zzmr() {
        super(null);
        throw null;
    }
}
