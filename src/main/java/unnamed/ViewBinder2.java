/*
 * Callbacks taking a View to bind and an int position.
 */
package unnamed;

import android.view.View;

public interface ViewBinder2 {
    void bindView(View view);

    void onPositionChanged(int n);
}
