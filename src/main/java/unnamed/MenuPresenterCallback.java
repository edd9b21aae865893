/*
 * Receives menu notifications when an item's data changes and when an item is invoked, each with
 * the owning MenuBuilder.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

public interface MenuPresenterCallback {
    void onMenuItemDataChanged(MenuBuilder menuBuilder, MenuItemImpl menuItemImpl);

    void onMenuItemInvoked(MenuBuilder menuBuilder, MenuItem menuItem);
}
