/*
 * Holds one shared default instance, handed to zzqm.n at class load, plus an int and a zzlm field;
 * g turns a numeric code into a value.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzlo extends zzqm {
    private static final zzlo zzb;
    private int zzd;
    private zzlm zze;

    static {
        zzlo instance = new zzlo();
        zzb = instance;
        zzqm.n(zzlo.class, instance);
    }

    private zzlo() {
    }

    public static zzlo o() {
        return zzb;
    }

    @Override // com.google.android.gms.internal.consent_sdk.zzqm
    public final Object g(int i) {
        // Codes are one-based: g(1) gives byte 1, g(3) a zzrz over two entries, g(4) a fresh zzlo,
        // g(5) a zzlk builder, g(6) the shared instance; g(2) or any other code throws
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
                return new zzlo();
            case 4:
                return new zzlk(null);
            case 5:
                return zzb;
        }
    }
}
