/*
 * Declares the callbacks a Binder peer invokes for navigation, messaging, layout, resize,
 * relationship validation, session and warmup events, each carrying a Bundle of extras. Every
 * method may throw RemoteException because calls can cross processes, and only onExtraCommand
 * returns a value.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface CustomTabsCallback extends IInterface {
   /**
    * The '$' characters are swapped for '.' when the interface initializes, so the stored value is
    * a dot-separated interface name that identifies this interface to Binder.
    */
   public static final String DESCRIPTOR = "android$support$customtabs$ICustomTabsCallback".replace('$', '.');

   void onExtraCallback(String name, Bundle args) throws RemoteException;

   void onLayoutChanged(int left, int top, int right, int bottom, int state, Bundle extras) throws RemoteException;

   void onMessageChannelReady(Bundle extras) throws RemoteException;

   void onNavigationEvent(int event, Bundle extras) throws RemoteException;

   void onPostMessage(String message, Bundle extras) throws RemoteException;

   void onRelationshipValidationResult(int relation, Uri origin, boolean result, Bundle extras) throws RemoteException;

   void onResize(int width, int height, Bundle extras) throws RemoteException;

   void onSessionCreated(Bundle extras) throws RemoteException;

   void onWarmupCompleted(Bundle extras) throws RemoteException;

   Bundle onExtraCommand(String command, Bundle args) throws RemoteException;

   void onCallbackReady(Bundle extras) throws RemoteException;
}
