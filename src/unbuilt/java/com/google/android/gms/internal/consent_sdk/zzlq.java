/*
 * Builder that seeds zzqj with the shared zzlx instance from zzlx.o().
 */
package com.google.android.gms.internal.consent_sdk;

import unnamed.RecordBuilderTag;

public final class zzlq extends zzqj {
    public zzlq(RecordBuilderTag access) {
        super(zzlx.o());
    }

    /**
     * Calls super(null) and then always throws NullPointerException, so no builder comes from
     * here.
     */
    private zzlq() {
        super(null);
        throw null;
    }
}
