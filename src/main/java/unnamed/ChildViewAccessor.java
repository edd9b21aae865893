/*
 * Declares queries over child views: a view's position, its index, view and item counts, and
 * lookup by index.
 */
package unnamed;

import android.view.View;

public interface ChildViewAccessor {
   int getViewPosition(View view);

   int getViewCount();

   int getItemCount();

   View getViewAt(int i);

   int findViewIndex(View view);
}
