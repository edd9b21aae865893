/*
 * Binder-style IInterface that receives a Location through onLocationChanged.
 */
package unnamed;

import android.location.Location;
import android.os.IInterface;

public interface LocationCallback2 extends IInterface {
  void onLocationChanged(Location location);
}
