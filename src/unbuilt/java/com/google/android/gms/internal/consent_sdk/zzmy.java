/*
 * Builder that starts zzqj from zznb.o(); the tag argument is never read.
 */
package com.google.android.gms.internal.consent_sdk;

import unnamed.OptionsBuilderTag;

public final class zzmy extends zzqj {
    public zzmy(OptionsBuilderTag access) {
        super(zznb.o());
    }

    /**
     * Always throws NullPointerException after super(null).
     */
    private zzmy() {
        super(null);
        throw null;
    }
}
