/*
 * Holds an Object slot and several ints, with a shared default instance registered with zzqm.n at
 * load; its zzrz array names zzop.a, zzmp.a and the class literals of zzmi, zzml, zzmv, zzmo and
 * zzms, which ties it to those types.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzmx extends zzqm {
    private static final zzmx zzb;
    private Object zzf;
    private int zzd;
    /**
     * Starts at 0 explicitly, matching the int default.
     */
    private int zze = 0;
    private int zzg;
    private int zzh;
    private int zzi;

    static {
        zzmx instance = new zzmx();
        zzb = instance;
        zzqm.n(zzmx.class, instance);
    }

    private zzmx() {
    }

    public static zzmx o() {
        return zzb;
    }

    @Override // com.google.android.gms.internal.consent_sdk.zzqm
    public final Object g(int i) {
        // g(3) builds the zzrz, g(5) a zzmf builder and g(6) the shared zzb; g(2) or unlisted
        // codes throw NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new zzrz(zzb, "", new Object[]{"", "", "", "", "", zzop.a, "", zzmp.a, zzmi.class, zzml.class, zzmv.class, zzmo.class, zzms.class});
            case 3:
                return new zzmx();
            case 4:
                return new zzmf(null);
            case 5:
                return zzb;
        }
    }
}
