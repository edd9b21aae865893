/*
 * Sits above zzlx in the field chain, holding it with a zzej, an int and a String; the shared
 * default instance is registered with zzqm.n at class load, and g maps codes to values.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzlz extends zzqm {
    private static final zzlz zzb;
    private String zzg;
    private int zzd;
    private zzlx zze;
    private zzej zzf;

    static {
        zzlz instance = new zzlz();
        zzb = instance;
        zzqm.n(zzlz.class, instance);
    }

    private zzlz() {
        // Every new instance, the shared default included, starts with a non-null empty string in
        // zzg.
        this.zzg = "";
    }

    public static zzlz o() {
        return zzb;
    }

    @Override // com.google.android.gms.internal.consent_sdk.zzqm
    public final Object g(int i) {
        // g(3) builds zzrz over a four-entry array, g(5) a zzlp builder, g(6) the shared instance;
        // g(2) throws NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new zzrz(zzb, "", new Object[]{"", "", "", ""});
            case 3:
                return new zzlz();
            case 4:
                return new zzlp(null);
            case 5:
                return zzb;
        }
    }
}
