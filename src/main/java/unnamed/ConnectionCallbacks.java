/*
 * Two callbacks: onConnected gets a Bundle hint, onConnectionSuspended an int cause.
 */
package unnamed;

import android.os.Bundle;

public interface ConnectionCallbacks {
    public void onConnected(Bundle connectionHint);

    public void onConnectionSuspended(int cause);
}
