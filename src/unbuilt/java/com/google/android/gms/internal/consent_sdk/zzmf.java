/*
 * Builder that passes the shared zzmx instance to zzqj; the tag is unused.
 */
package com.google.android.gms.internal.consent_sdk;

import unnamed.ResponseBuilderTag;

public final class zzmf extends zzqj {
    public zzmf(ResponseBuilderTag access) {
        super(zzmx.o());
    }

    private zzmf() {
        super(null);
        throw null;
    }
}
