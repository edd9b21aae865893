/*
 * Holds an Object slot, two zzte fields and ints, with one shared default instance registered with
 * zzqm.n at load; g gives zzrz an array that ends with zzmn.a and the zzqa class literal.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzmo extends zzqm {
    private static final zzmo zzb;
    private int zzd;
    private Object zzf;
    private zzte zzg;
    private zzte zzh;
    private int zzi;
    /**
     * Set to 0 explicitly, the same value an int field gets by default.
     */
    private int zze = 0;

    static {
        zzmo instance = new zzmo();
        zzb = instance;
        zzqm.n(zzmo.class, instance);
    }

    private zzmo() {
    }

    public static zzmo o() {
        return zzb;
    }

    @Override // com.google.android.gms.internal.consent_sdk.zzqm
    public final Object g(int i) {
        // g(4) returns a new zzmo, g(5) a zzmm builder, g(6) the shared instance; g(2) and other
        // codes throw NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new zzrz(zzb, "", new Object[]{"", "", "", "", "", "", zzmn.a, zzqa.class});
            case 3:
                return new zzmo();
            case 4:
                return new zzmm(null);
            case 5:
                return zzb;
        }
    }
}
