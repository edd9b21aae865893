/*
 * Holds two ints, with a shared default instance registered with zzqm.n when the class loads; g
 * gives zzrz a three-entry array that ends with zzmq.a, and maps the other codes to a marker byte,
 * a new zzms, a zzmr builder or the shared instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzms extends zzqm {
    private static final zzms zzb;
    private int zzd;
    private int zze;

    static {
        zzms instance = new zzms();
        zzb = instance;
        zzqm.n(zzms.class, instance);
    }

    private zzms() {
    }

    public static zzms o() {
        return zzb;
    }

    @Override // com.google.android.gms.internal.consent_sdk.zzqm
    public final Object g(int i) {
        // g(1) gives byte 1 and g(6) gives zzb; g(2) throws NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new zzrz(zzb, "", new Object[]{"", "", zzmq.a});
            case 3:
                return new zzms();
            case 4:
                return new zzmr(null);
            case 5:
                return zzb;
        }
    }
}
