/*
 * Builder for zzlt that passes zzlt.o() to zzqj; the tag may be null.
 */
package com.google.android.gms.internal.consent_sdk;

import unnamed.RecordBuilderTag;

public final class zzls extends zzqj {
    public zzls(RecordBuilderTag access) {
        super(zzlt.o());
    }

    private zzls() {
        super(null);
        throw null;
    }
}
