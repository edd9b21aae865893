/*
 * Builder that starts zzqj from the shared zzlu instance; its tag argument is ignored.
 */
package com.google.android.gms.internal.consent_sdk;

import unnamed.RecordBuilderTag;

public final class zzlr extends zzqj {
    public zzlr(RecordBuilderTag access) {
        super(zzlu.o());
    }

    private zzlr() {
        super(null);
        throw null;
    }
}
