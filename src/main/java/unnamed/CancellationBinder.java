/*
 * Binder interface exposing one cancel call, which may fail with RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface CancellationBinder extends IInterface {
    void cancel() throws RemoteException;
}
