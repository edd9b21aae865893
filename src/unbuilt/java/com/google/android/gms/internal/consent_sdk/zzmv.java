/*
 * Holds two ints, with one default instance registered with zzqm.n at load; g hands zzrz an array
 * that ends with zzmu.a and answers the other codes like the types around it.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzmv extends zzqm {
    private static final zzmv zzb;
    private int zzd;
    private int zze;

    static {
        zzmv instance = new zzmv();
        zzb = instance;
        zzqm.n(zzmv.class, instance);
    }

    private zzmv() {
    }

    public static zzmv o() {
        return zzb;
    }

    @Override // com.google.android.gms.internal.consent_sdk.zzqm
    public final Object g(int i) {
        // g(4) returns a new zzmv, g(5) a zzmt builder, g(6) the shared instance; codes outside 1
        // and 3 to 6 throw NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new zzrz(zzb, "", new Object[]{"", "", zzmu.a});
            case 3:
                return new zzmv();
            case 4:
                return new zzmt(null);
            case 5:
                return zzb;
        }
    }
}
