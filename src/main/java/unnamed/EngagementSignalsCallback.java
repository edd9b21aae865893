/*
 * Declares a binder callback with three event methods, each receiving a Bundle and allowed to
 * throw RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface EngagementSignalsCallback extends IInterface {

  /**
   * Computed at interface initialization by replacing every '$' in the literal with '.'.
   */
  String DESCRIPTOR = "android$support$customtabs$IEngagementSignalsCallback".replace('$', '.');

  void onIndexedEvent(int minx, Bundle result) throws RemoteException;

  void onActiveChanged(boolean active, Bundle result) throws RemoteException;

  void onSessionChanged(boolean shown, Bundle result) throws RemoteException;
}
