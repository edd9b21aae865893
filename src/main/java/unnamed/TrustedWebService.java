/*
 * Binder interface declaring a Trusted Web Activity service's command, permission and binder
 * calls.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

public interface TrustedWebService extends IInterface {
   /**
    * Replacing '$' with '.' yields the dotted interface name used as the binder descriptor.
    */
   String DESCRIPTOR = "android$support$customtabs$trusted$ITrustedWebActivityService".replace('$', '.');

   int getStatusCode();

   Bundle executeCommand(Bundle args);

   void notifyCommand(Bundle args);

   Bundle getPermissionBundle();

   Bundle checkPermission(Bundle args);

   void attachBinder(IBinder binder);

   Bundle getPermissionResult();
}
