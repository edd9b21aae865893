/*
 * A lifecycle observer whose kind fixes how the wrapped target reacts to lifecycle events. Kind 0
 * cancels pending input events on a ComponentActivity's decor view at ON_STOP. Kind 1 forwards
 * every event to a DualTypedSource and cancels it at ON_DESTROY. Any other kind sets a
 * SavedStateRegistryImpl flag at ON_START and clears it at ON_STOP.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.savedstate.internal.SavedStateRegistryImpl;

public final class LifecycleObserver implements androidx.lifecycle.e {
    public final int kind;
    public final Object target;

    public LifecycleObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a(LifecycleProvider v, Lifecycle.Event event) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0: {
                // The target must be a ComponentActivity, since the cast fails for any other
                // object; after the cast it is used only through the Activity API.
                Activity activity = (ComponentActivity) obj;
                int unused = ComponentActivity.w;
                if (event == Lifecycle.Event.ON_STOP) {
                    Window window = activity.getWindow();
                    // Both the window and the decor view may be absent. peekDecorView does not
                    // create a decor view, so the null checks skip the cancel rather than forcing
                    // one to be built.
                    if (window != null) {
                        View decorView = window.peekDecorView();
                        if (decorView != null) {
                            decorView.cancelPendingInputEvents();
                        }
                    }
                }
                return;
            }
            case 1: {
                DualTypedSource handle = (DualTypedSource) obj;
                handle.tryResume(event);
                // tryResume sees every event first, ON_DESTROY included, and only then does
                // destroy also call cancelWith(null).
                if (event == Lifecycle.Event.ON_DESTROY) {
                    handle.cancelWith(null);
                }
                return;
            }
            default: {
                SavedStateRegistryImpl registry = (SavedStateRegistryImpl) obj;
                int unused = SavedStateRegistryImpl.i;
                // registry.h is true between ON_START and ON_STOP; every other event leaves it
                // unchanged.
                if (event == Lifecycle.Event.ON_START) {
                    registry.h = true;
                } else if (event == Lifecycle.Event.ON_STOP) {
                    registry.h = false;
                }
                return;
            }
        }
    }
}
