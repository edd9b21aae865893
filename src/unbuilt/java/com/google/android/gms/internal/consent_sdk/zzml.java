/*
 * Holds two ints and a boolean, with a shared default instance set and then registered with zzqm.n
 * at load; g passes zzrz an array containing zzmj.a and maps the remaining codes to a marker byte,
 * a new zzml, a zzmk builder or the shared instance.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzml extends zzqm {
    private static final zzml zzb;
    private int zzd;
    private int zze;
    private boolean zzf;

    static {
        zzml instance = new zzml();
        zzb = instance;
        zzqm.n(zzml.class, instance);
    }

    private zzml() {
    }

    public static zzml o() {
        return zzb;
    }

    @Override // com.google.android.gms.internal.consent_sdk.zzqm
    public final Object g(int i) {
        // Example: g(1) returns byte 1, g(6) returns zzb, and g(7) falls to default and throws
        // NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new zzrz(zzb, "", new Object[]{"", "", zzmj.a, ""});
            case 3:
                return new zzml();
            case 4:
                return new zzmk(null);
            case 5:
                return zzb;
        }
    }
}
