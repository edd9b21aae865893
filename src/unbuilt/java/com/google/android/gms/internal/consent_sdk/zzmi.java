/*
 * Holds three ints and two booleans, with one default instance registered with zzqm.n at class
 * load; g hands zzrz an array that includes the verifiers zzmh.a and zzmj.a, and answers the other
 * codes like its siblings.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzmi extends zzqm {
    private static final zzmi zzb;
    private int zzf;
    private int zzd;
    private int zze;
    private boolean zzg;
    private boolean zzh;

    static {
        zzmi instance = new zzmi();
        zzb = instance;
        zzqm.n(zzmi.class, instance);
    }

    private zzmi() {
    }

    public static zzmi o() {
        return zzb;
    }

    @Override // com.google.android.gms.internal.consent_sdk.zzqm
    public final Object g(int i) {
        // g(3) builds zzrz, g(4) a new zzmi, g(5) a zzmg builder and g(6) the shared zzb; g(2)
        // throws NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new zzrz(zzb, "", new Object[]{"", "", zzmh.a, "", zzmj.a, "", ""});
            case 3:
                return new zzmi();
            case 4:
                return new zzmg(null);
            case 5:
                return zzb;
        }
    }
}
