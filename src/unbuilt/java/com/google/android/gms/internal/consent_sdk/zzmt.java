/*
 * Builder for zzmv that passes zzmv.o() to zzqj; the tag may be null.
 */
package com.google.android.gms.internal.consent_sdk;

import unnamed.ResponseBuilderTag;

public final class zzmt extends zzqj {
    public zzmt(ResponseBuilderTag access) {
        super(zzmv.o());
    }

    private zzmt() {
        super(null);
        throw null;
    }
}
