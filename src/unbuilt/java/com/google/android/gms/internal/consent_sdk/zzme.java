/*
 * Holds a zzmc, four ints, an int counter, a FieldValueList and a String, with a shared default
 * instance registered with zzqm.n at load; g maps codes to values.
 */
package com.google.android.gms.internal.consent_sdk;

import unnamed.FieldValueList;

public final class zzme extends zzqm {
    private static final zzme zzb;
    private int zzd;
    private zzmc zzk;
    private int zze;
    private int zzf;
    private int zzg;
    private int zzh;
    /**
     * Each instance starts with the list held in zzqn.e and a non-null empty zzj, so neither field
     * begins as null.
     */
    private FieldValueList zzi = zzqn.e;
    private String zzj = "";

    static {
        zzme instance = new zzme();
        zzb = instance;
        zzqm.n(zzme.class, instance);
    }

    private zzme() {
    }

    public static zzme o() {
        return zzb;
    }

    @Override // com.google.android.gms.internal.consent_sdk.zzqm
    public final Object g(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                // The array mixes string entries with the static values zzor.a, zzov.a, zzot.a and
                // zzop.a, placed at fixed positions.
                return new zzrz(zzb, "", new Object[]{"", "", "", zzor.a, "", zzov.a, "", zzot.a, "", zzop.a, "", ""});
            case 3:
                return new zzme();
            case 4:
                return new zzma(null);
            case 5:
                return zzb;
        }
    }
}
