/*
 * Provider that builds a zzl from the values of two other providers.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;

import unnamed.InstanceProvider;

public final class zzm implements InstanceProvider {
    public final InstanceProvider a;
    public final InstanceProvider b;

    private zzm(InstanceProvider a, InstanceProvider b) {
        this.a = a;
        this.b = b;
    }

    public static zzm a(zzti zzti, zztg zztg) {
        return new zzm(zzti, zztg);
    }

    @Override // unnamed.InstanceProvider
    public final Object b() {
        // Each call asks a, then b, for a fresh value and makes a new zzl; a result of the wrong
        // type throws ClassCastException at the cast.
        return new zzl((Application) this.a.b(), (zzam) this.b.b());
    }
}
