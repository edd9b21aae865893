/*
 * Single-method callback that receives the ConnectionResult of a failed connection.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

/** Receives connection failures. */
public interface ConnectionFailureListener {
  void onConnectionFailed(ConnectionResult connectionResult);
}
