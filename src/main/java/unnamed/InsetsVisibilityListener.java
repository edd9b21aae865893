/*
 * Copies one bit of the window's controllable-insets mask into a shared AtomicBoolean, so other
 * threads can read the latest value.
 */
package unnamed;

import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InsetsVisibilityListener implements WindowInsetsController.OnControllableInsetsChangedListener {
    public final AtomicBoolean controllable;

    public InsetsVisibilityListener(AtomicBoolean atomicBoolean) {
        this.controllable = atomicBoolean;
    }

    @Override // android.view.WindowInsetsController.OnControllableInsetsChangedListener
    public final void onControllableInsetsChanged(WindowInsetsController windowInsetsController, int i) {
        // Only the bit with value 8 matters. For example, types 9 (8 plus 1) sets true and types 1
        // sets false.
        this.controllable.set((i & 8) != 0);
    }
}
