/*
 * Contract for a popup that can be shown, dismissed and queried, and that exposes its ListView.
 */
package unnamed;

import android.widget.ListView;

public interface ListPopupController {
    boolean isShowing();
    void show();
    void dismiss();
    ListView getListView();
}
