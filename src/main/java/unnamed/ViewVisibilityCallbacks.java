/*
 * Callback contract receiving a View when shown, hidden or updated.
 */
package unnamed;

import android.view.View;

public interface ViewVisibilityCallbacks {
   void onViewShown(View view);

   void onViewHidden(View view);

   void onViewUpdated(View view);
}
