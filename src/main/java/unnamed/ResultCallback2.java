/*
 * Binder interface reporting a success or an error, each without arguments.
 */
package unnamed;

import android.os.IInterface;

public interface ResultCallback2 extends IInterface {
    void onError();
    void onSuccess();
}
