/*
 * Combines Android's SubMenu contract with MenuWrapper into one type and adds no members.
 */
package unnamed;

import android.view.SubMenu;

public interface ExtendedSubMenu extends MenuWrapper, SubMenu {
}
