/*
 * Builder that starts zzqj from the shared zzme instance; the tag is ignored.
 */
package com.google.android.gms.internal.consent_sdk;

import unnamed.ConfigBuilderTag;

public final class zzma extends zzqj {
    public zzma(ConfigBuilderTag access) {
        super(zzme.o());
    }

    private zzma() {
        super(null);
        throw null;
    }
}
