/*
 * Extends NestedScrollCallbacks with a layout hook taking a view, deltas, bounds and a result
 * array.
 */
package unnamed;

import android.view.View;

public interface ViewLayoutCallback extends NestedScrollCallbacks {

	void onLayout(View view, int deltaX, int deltaY, int top, int bottom, int left, int[] result);
}
