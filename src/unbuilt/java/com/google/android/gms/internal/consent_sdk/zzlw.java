/*
 * Holds an int and two boolean fields, with one shared default instance registered with zzqm.n at
 * class load; g answers one-based codes by returning a marker byte, a zzrz, a new instance, a zzlv
 * builder or the shared instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzlw extends zzqm {
    private static final zzlw zzb;
    private int zzd;
    private boolean zzf;
    private boolean zze;

    static {
        zzlw instance = new zzlw();
        zzb = instance;
        zzqm.n(zzlw.class, instance);
    }

    private zzlw() {
    }

    public static zzlw o() {
        return zzb;
    }

    @Override // com.google.android.gms.internal.consent_sdk.zzqm
    public final Object g(int i) {
        // For example g(1) returns byte 1, g(4) a new zzlw, and g(2) throws NullPointerException,
        // as does any code above 6.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new zzrz(zzb, "", new Object[]{"", "", ""});
            case 3:
                return new zzlw();
            case 4:
                return new zzlv(null);
            case 5:
                return zzb;
        }
    }
}
