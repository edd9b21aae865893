/*
 * Receives three connection events: connected with a Bundle, suspended with an int cause and a
 * flag, or failed with a ConnectionResult.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

/** Callbacks for connection state changes. */
public interface ConnectionCallbacks2 {
  void onConnected(Bundle bundle);

  void onConnectionSuspended(int cause, boolean flag);

  void onConnectionError(ConnectionResult connectionResult);
}
