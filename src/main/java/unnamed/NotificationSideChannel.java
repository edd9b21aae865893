/*
 * Binder interface for cancelling one or all notifications and posting a Notification by name, id
 * and label.
 */
package unnamed;

import android.app.Notification;
import android.os.IInterface;
import android.os.RemoteException;

public interface NotificationSideChannel extends IInterface {

    /**
     * Swapping every '$' for '.' yields the dotted descriptor name.
     */
    String INTERFACE_DESCRIPTOR = "android$support$v4$app$INotificationSideChannel".replace('$', '.');

    void cancel();

    void cancelAll();

    void notify(String name, int id, String label, Notification notification) throws RemoteException;
}
