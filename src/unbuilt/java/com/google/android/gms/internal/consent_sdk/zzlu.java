/*
 * Holds a zzlt and a zzhl beside an int, so it nests the field-less zzlt; one default instance is
 * shared and registered with zzqm.n at load, and g maps codes to values.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzlu extends zzqm {
    private static final zzlu zzb;
    private int zzd;
    private zzlt zze;
    private zzhl zzf;

    static {
        zzlu instance = new zzlu();
        zzb = instance;
        // zzb is assigned before this call, so zzqm.n receives the same object that o() returns.
        zzqm.n(zzlu.class, instance);
    }

    private zzlu() {
    }

    public static zzlu o() {
        return zzb;
    }

    @Override // com.google.android.gms.internal.consent_sdk.zzqm
    public final Object g(int i) {
        // g(3) builds zzrz over a three-entry array, g(5) a zzlr builder and g(6) returns zzb;
        // g(2) and unlisted codes throw NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new zzrz(zzb, "", new Object[]{"", "", ""});
            case 3:
                return new zzlu();
            case 4:
                return new zzlr(null);
            case 5:
                return zzb;
        }
    }
}
