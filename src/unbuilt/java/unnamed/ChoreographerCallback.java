package unnamed;

import android.view.Choreographer;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultScheduler;

/**
 * Choreographer frame callback whose kind picks the action at each frame. Kind 0 treats target as
 * a Runnable and runs it, ignoring the frame time; any other kind treats target as a
 * FrameCallbackTarget and passes frame time j to dispatchFrame with MainDispatcherLoader.a.
 */
public final class ChoreographerCallback implements Choreographer.FrameCallback {
    public final int kind;
    public final Object target;

    /**
     * target must match kind, or doFrame throws ClassCastException when the frame arrives.
     */
    public ChoreographerCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void doFrame(long j) {
        if (this.kind != 0) {
            DefaultScheduler defaultScheduler = Dispatchers.a;
            ((FrameCallbackTarget) this.target).dispatchFrame(MainDispatcherLoader.a, j);
            return;
        }
        ((Runnable) this.target).run();
    }
}
