/*
 * Abstract Binder that also implements IInterface and RemoteInterface, with a VERSION constant
 * fixed at 0.
 */
package unnamed;

import android.os.Binder;
import android.os.IInterface;

public abstract class BinderStub extends Binder implements RemoteInterface, IInterface {
  public static final int VERSION = 0;
}
