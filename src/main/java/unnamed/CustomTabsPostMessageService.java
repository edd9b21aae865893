/*
 * Binder interface that sends a message or a relationship request along with a callback and a
 * Bundle of extras. DESCRIPTOR is built when the interface loads by replacing each '$' in the
 * literal with '.'.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface CustomTabsPostMessageService extends IInterface {
  String DESCRIPTOR = "android$support$customtabs$IPostMessageService".replace('$', '.');

  void postMessage(CustomTabsCallback callback, String message, Bundle extras) throws RemoteException;

  void sendRelationship(CustomTabsCallback callback, Bundle extras) throws RemoteException;
}
