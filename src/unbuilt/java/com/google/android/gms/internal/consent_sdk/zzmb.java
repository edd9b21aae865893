/*
 * Builder for zzmc, passing zzmc.o() to zzqj; null is accepted for the tag.
 */
package com.google.android.gms.internal.consent_sdk;

import unnamed.ConfigBuilderTag;

public final class zzmb extends zzqj {
    public zzmb(ConfigBuilderTag access) {
        super(zzmc.o());
    }

    private zzmb() {
        super(null);
        throw null;
    }
}
