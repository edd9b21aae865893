/*
 * Binder interface for setting a restrictions callback. Replacing '$' with '.' turns DESCRIPTOR
 * into a dotted interface name.
 */
package unnamed;

import android.os.IInterface;

public interface UnusedAppRestrictionsInterface extends IInterface {
   String DESCRIPTOR = "androidx$core$app$unusedapprestrictions$IUnusedAppRestrictionsBackportService".replace('$', '.');

   void setRestrictionsListener(UnusedAppRestrictionsCallback callback);
}
