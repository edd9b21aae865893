/*
 * Holds one shared zzaf instance created once at class initialization.
 */
package unnamed;

import com.google.android.gms.internal.consent_sdk.zzaf;

public abstract class ConsentSdkDefaults {
    public static final zzaf DEFAULT_CONFIG = new zzaf();
}
