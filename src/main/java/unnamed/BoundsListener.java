/*
 * Callback interface that receives a Rect describing changed bounds.
 */
package unnamed;

import android.graphics.Rect;

public interface BoundsListener {
    void onBoundsChanged(Rect bounds);
}
