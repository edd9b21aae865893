/*
 * Declares a Binder-style service interface (it extends IInterface) whose session calls are each
 * keyed by a CustomTabsCallback. The calls cover warmup, session creation, URL preload hints,
 * visual updates, relationship validation, session token binding and message channels. Only some
 * methods declare RemoteException, so implementations of the others cannot throw it as a checked
 * exception.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

public interface ICustomTabsService extends IInterface {
   /**
    * Replacing every '$' with '.' yields "android.support.customtabs.ICustomTabsService", computed
    * once when the interface initializes.
    */
   String DESCRIPTOR = "android$support$customtabs$ICustomTabsService".replace('$', '.');

   Bundle extraCommand(String command, Bundle args);

   boolean mayLaunchUrl(CustomTabsCallback callback, Uri url, Bundle extras, ArrayList otherLikelyBundles);

   boolean validateRelationship(CustomTabsCallback callback, Uri origin) throws RemoteException;

   boolean newSessionWithExtras(CustomTabsCallback callback, Bundle extras) throws RemoteException;

   boolean mayLaunchUrlForSession(int id, CustomTabsCallback callback, Uri url, Bundle extras);

   void updateVisuals(CustomTabsCallback callback, Bundle bundle);

   boolean mayLaunchUrlWithId(int id, CustomTabsCallback callback, Uri url, Bundle extras);

   boolean updateVisualsWithExtras(CustomTabsCallback callback, Bundle bundle);

   boolean validateRelationshipWithExtras(CustomTabsCallback callback, Uri origin, Bundle extras) throws RemoteException;

   int requestPostMessageChannel(CustomTabsCallback callback, String message, Bundle extras) throws RemoteException;

   boolean warmup(long flags) throws RemoteException;

   void bindSessionToken(CustomTabsCallback callback, IBinder binder, Bundle extras);

   boolean newSession(CustomTabsCallback callback) throws RemoteException;
}
