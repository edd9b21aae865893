/*
 * Supplies width, height, gravity, padding and layout params for placing a view.
 */
package unnamed;

import android.view.ViewGroup;

public interface ViewLayoutSpec {
   int getWidth();

   int getHeight();

   int getGravity();

   ViewGroup.LayoutParams getLayoutParams();

   int getPadding();
}
