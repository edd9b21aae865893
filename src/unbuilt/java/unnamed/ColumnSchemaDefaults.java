/*
 * Holds one shared constant, built at class initialization by zzrj.a from zzsz.STRING and
 * zzsz.INT64, in that order.
 */
package unnamed;

import com.google.android.gms.internal.consent_sdk.zzrj;
import com.google.android.gms.internal.consent_sdk.zzsz;

public abstract class ColumnSchemaDefaults {
    public static final zzrj COLUMN_TYPES = zzrj.a(zzsz.STRING, zzsz.INT64);
}
