/*
 * Binder callback interface taking a string and Bundle; its descriptor is built at class load by
 * turning each '$' into '.'.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface TrustedWebActivityCallback extends IInterface {
    void notifyCallback(final String s, final Bundle bundle);

    String DESCRIPTOR = "android$support$customtabs$trusted$ITrustedWebActivityCallback".replace('$', '.');
}
