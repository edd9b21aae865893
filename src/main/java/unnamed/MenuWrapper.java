/*
 * Adds no members to android.view.Menu; implementers supply every Menu method.
 */
package unnamed;

import android.view.Menu;

public interface MenuWrapper extends Menu {}
