/*
 * Single-method contract for adding entries to a supplied MenuBuilder.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuPopulator {
    void populateMenu(MenuBuilder menu);
}
