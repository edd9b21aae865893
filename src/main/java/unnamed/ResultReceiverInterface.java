/*
 * Binder interface whose descriptor swaps every '$' for '.', giving
 * "android.support.v4.os.IResultReceiver".
 */
package unnamed;

import android.os.IInterface;

public interface ResultReceiverInterface extends IInterface {
    String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');
}
