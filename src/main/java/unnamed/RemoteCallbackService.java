/*
 * Binder interface with three calls, each of which may throw RemoteException. Two of them take a
 * PackageNameListener callback. The third passes a status together with an array of package names.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Remote service interface that works with registered callbacks.
 */
public interface RemoteCallbackService extends IInterface {

    void notifyResult(PackageNameListener callback, int result) throws RemoteException;

    int queryStatus(PackageNameListener callback, String packageName) throws RemoteException;

    void notifyNames(int status, String[] packageNames) throws RemoteException;
}
