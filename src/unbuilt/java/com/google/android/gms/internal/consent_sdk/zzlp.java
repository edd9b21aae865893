/*
 * Builder that seeds zzqj with the shared zzlz instance returned by zzlz.o().
 */
package com.google.android.gms.internal.consent_sdk;

import unnamed.RecordBuilderTag;

public final class zzlp extends zzqj {
    /**
     * The tag is never read, so callers such as zzlz.g pass null.
     */
    public zzlp(RecordBuilderTag access) {
        super(zzlz.o());
    }

    private zzlp() {
        super(null);
        throw null;
    }
}
