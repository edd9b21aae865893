/*
 * Receives menu visibility changes and submenu selections, each with the MenuBuilder involved.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuPresenterCallback2 {
  void onMenuVisibilityChanged(MenuBuilder menuBuilder, boolean visible);

  boolean onSubMenuSelected(MenuBuilder menuBuilder);
}
