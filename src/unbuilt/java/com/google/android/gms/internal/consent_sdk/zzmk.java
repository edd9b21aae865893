/*
 * Builder that starts zzqj from the shared zzml instance; the tag is ignored.
 */
package com.google.android.gms.internal.consent_sdk;

import unnamed.ResponseBuilderTag;

public final class zzmk extends zzqj {
    public zzmk(ResponseBuilderTag access) {
        super(zzml.o());
    }

    private zzmk() {
        super(null);
        throw null;
    }
}
