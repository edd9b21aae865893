/*
 * Pairs drawing onto a Canvas with a readiness check for implementers.
 */
package unnamed;

import android.graphics.Canvas;

public interface CanvasDrawable {
    void draw(Canvas canvas);

    boolean isReady();
}
