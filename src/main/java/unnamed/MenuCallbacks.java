/*
 * Callbacks for creating, preparing and closing a Menu and for selecting its items, where item
 * selection returns a boolean.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public interface MenuCallbacks {
    void onPrepareMenu(Menu menu);

    void onMenuClosed(Menu menu);

    boolean onMenuItemSelected(MenuItem item);

    void onCreateMenu(Menu menu, MenuInflater inflater);
}
