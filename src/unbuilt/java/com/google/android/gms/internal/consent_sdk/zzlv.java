/*
 * Builder that passes the shared zzlw instance to zzqj; the tag is unused.
 */
package com.google.android.gms.internal.consent_sdk;

import unnamed.RecordBuilderTag;

public final class zzlv extends zzqj {
    public zzlv(RecordBuilderTag access) {
        super(zzlw.o());
    }

    private zzlv() {
        super(null);
        throw null;
    }
}
