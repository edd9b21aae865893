/*
 * Single callback taking a MenuItem and returning a boolean result.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuItemClickHandler {
    boolean onMenuItemClick(MenuItem menuItem);
}
