/*
 * Binder IInterface with one two-boolean call, identified by a descriptor whose '$' characters
 * become dots.
 */
package unnamed;

import android.os.IInterface;

public interface UnusedAppRestrictionsCallback extends IInterface {
    public static final String DESCRIPTOR = "androidx$core$app$unusedapprestrictions$IUnusedAppRestrictionsBackportCallback".replace('$', '.');

    void setRestrictions(boolean isAvailable, boolean isRestricted);
}
