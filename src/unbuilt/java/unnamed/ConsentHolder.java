/*
 * Holds one zzax instance, created once when the class initializes.
 */
package unnamed;

import com.google.android.gms.internal.consent_sdk.zzax;

public abstract class ConsentHolder {
    public static final zzax INSTANCE = new zzax();
}
