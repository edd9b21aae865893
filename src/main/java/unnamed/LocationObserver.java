/*
 * Subtype of Android's LocationListener that declares no methods of its own.
 */
package unnamed;

import android.location.LocationListener;

public interface LocationObserver extends LocationListener {
}
