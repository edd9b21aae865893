/*
 * Declares a binder-style callback with two entry points: one for delivered location results and
 * one for location availability changes.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public interface LocationCallback extends IInterface {
  void onLocationResult(LocationResult result);

  void onLocationAvailability(LocationAvailability availability);
}
