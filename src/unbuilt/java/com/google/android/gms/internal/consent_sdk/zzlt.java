/*
 * Keeps no per-instance fields, only a shared default instance that is set and then handed to
 * zzqm.n when the class loads; g answers the same one-based codes as the other types here, using
 * an if chain instead of a switch.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzlt extends zzqm {
    private static final zzlt zzb;

    static {
        zzlt instance = new zzlt();
        zzb = instance;
        zzqm.n(zzlt.class, instance);
    }

    private zzlt() {
    }

    public static zzlt o() {
        return zzb;
    }

    @Override // com.google.android.gms.internal.consent_sdk.zzqm
    public final Object g(int i) {
        // With i2 = i - 1: g(1) gives byte 1, g(3) a zzrz with a null array, g(4) a new zzlt, g(5)
        // a zzls builder, g(6) the shared instance; anything else throws NullPointerException.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 == 3) {
                return new zzlt();
            }
            if (i2 == 4) {
                return new zzls(null);
            }
            if (i2 != 5) {
                throw null;
            }
            return zzb;
        }
        return new zzrz(zzb, "", null);
    }
}
