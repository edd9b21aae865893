/*
 * Holds one shared zzat instance, created when this class initializes.
 */
package unnamed;

import com.google.android.gms.internal.consent_sdk.zzat;

public abstract class ConsentInfoHolder {
    public static final zzat CONSENT_HELPER = new zzat();
}
