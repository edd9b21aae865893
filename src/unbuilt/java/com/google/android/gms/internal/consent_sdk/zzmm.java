/*
 * Builder for zzmo that passes zzmo.o() to zzqj; null works as the tag.
 */
package com.google.android.gms.internal.consent_sdk;

import unnamed.ResponseBuilderTag;

public final class zzmm extends zzqj {
    public zzmm(ResponseBuilderTag access) {
        super(zzmo.o());
    }

    private zzmm() {
        super(null);
        throw null;
    }
}
