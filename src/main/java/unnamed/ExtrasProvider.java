/*
 * Supplies an Android Bundle of extras together with an int count.
 */
package unnamed;

import android.os.Bundle;

public interface ExtrasProvider
{
    Bundle getExtras();
    int getCount();
}
