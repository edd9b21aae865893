/*
 * Combines a zzlu and a zzlw with an int, so its fields reach down to zzlt through zzlu; one
 * shared default instance is set and registered with zzqm.n at load, and g maps codes to values.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzlx extends zzqm {
    private static final zzlx zzb;
    private int zzd;
    private zzlu zze;
    private zzlw zzf;

    static {
        zzlx instance = new zzlx();
        zzb = instance;
        zzqm.n(zzlx.class, instance);
    }

    private zzlx() {
    }

    public static zzlx o() {
        return zzb;
    }

    @Override // com.google.android.gms.internal.consent_sdk.zzqm
    public final Object g(int i) {
        // g(3) gives zzrz over three entries and g(5) a zzlq builder, while g(6) returns the
        // shared zzb rather than a new object.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new zzrz(zzb, "", new Object[]{"", "", ""});
            case 3:
                return new zzlx();
            case 4:
                return new zzlq(null);
            case 5:
                return zzb;
        }
    }
}
