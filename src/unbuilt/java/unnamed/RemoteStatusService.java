package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * A binder interface. Both calls declare RemoteException for failed cross-process calls.
 */
public interface RemoteStatusService extends IInterface {
    int getStatus() throws RemoteException;
    ContextMenuListener getSession() throws RemoteException;
}
