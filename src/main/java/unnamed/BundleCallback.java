/*
 * Declares a binder-style callback that receives a Bundle of data.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface BundleCallback extends IInterface {
    void onBundleReceived(Bundle data);
}
