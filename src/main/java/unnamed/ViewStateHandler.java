/*
 * Saves, restores and clears state held in a HashMap, and restoring also receives a Context and a
 * View.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.HashMap;

public interface ViewStateHandler {
    void saveState(HashMap state);

    void restoreState(HashMap state, Context context, View view);

    void clearState(HashMap state);
}
