/*
 * Callbacks fired when a view is shown, hidden, or scrolled by a float amount.
 */
package unnamed;

import android.view.View;

public interface ViewVisibilityListener {
   void onViewShow(View view);

   void onViewHide(View view);

   void onViewScroll(View view, float value);
}
