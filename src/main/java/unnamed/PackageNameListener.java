package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface whose one call delivers an array of package names and may throw
 * RemoteException.
 */
public interface PackageNameListener extends IInterface {
    void onPackagesAvailable(String[] strArr) throws RemoteException;
}
