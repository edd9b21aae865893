/*
 * Contract for passing touch events on, consuming them and toggling handling.
 */
package unnamed;

import android.view.MotionEvent;

public interface TouchHandler {
    void dispatchTouch(MotionEvent event);

    boolean consumeTouch(MotionEvent event);

    void setEnabled(boolean enabled);
}
