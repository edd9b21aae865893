/*
 * Holds an int and a boolean, with one shared default instance registered with zzqm.n at load; g
 * maps one-based codes to a marker byte, a zzrz, a new zzmc, a zzmb builder or the shared
 * instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzmc extends zzqm {
    private static final zzmc zzb;
    private int zzd;
    private boolean zze;

    static {
        zzmc instance = new zzmc();
        zzb = instance;
        zzqm.n(zzmc.class, instance);
    }

    private zzmc() {
    }

    public static zzmc o() {
        return zzb;
    }

    @Override // com.google.android.gms.internal.consent_sdk.zzqm
    public final Object g(int i) {
        // g(1) returns byte 1 and g(6) returns zzb, while g(2) or any unlisted code throws
        // NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new zzrz(zzb, "", new Object[]{"", ""});
            case 3:
                return new zzmc();
            case 4:
                return new zzmb(null);
            case 5:
                return zzb;
        }
    }
}
