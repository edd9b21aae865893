/*
 * Lifecycle observer whose callback a receives the owner and the event, with kind choosing the
 * behaviour. Kind 0 hands the activity's OnBackInvokedDispatcher to an OnBackPressedDispatcher on
 * ON_CREATE. Any other kind drives a LifecycleController and a job by comparing the owner's
 * current state with the controller's stored state b: on DESTROYED it cancels the job and calls a
 * on the controller, below b it pauses the dispatch queue, and at or above b it resumes a paused
 * queue.
 */
package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.DispatchQueue;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleController;

import kotlinx.coroutines.Job$Key;

public final class LifecycleEventHandler implements androidx.lifecycle.e {
    public final int kind;
    public final Object target;
    public final Object host;

    public LifecycleEventHandler(int kind, Object target, Object host) {
        this.kind = kind;
        this.target = target;
        this.host = host;
    }

    @Override
    public void a(LifecycleHost owner, Lifecycle.Event event) {
        int kind = this.kind;
        Object host = this.host;
        Object target = this.target;
        switch (kind) {
            case 0:
                OnBackPressedDispatcher dispatcher = (OnBackPressedDispatcher) target;
                Activity activity = (ComponentActivity) host;
                int i = ComponentActivity.w;
                if (event == Lifecycle.Event.ON_CREATE) {
                    OnBackInvokedDispatcher invoker = activity.getOnBackInvokedDispatcher();
                    // getClass() acts as a null check here: a null dispatcher throws
                    // NullPointerException before it reaches d.
                    invoker.getClass();
                    dispatcher.d(invoker);
                    return;
                }
                return;
            default:
                LifecycleController controller = (LifecycleController) target;
                CancellableJob job = (CancellableJob) host;
                // DESTROYED is checked first, so the job is cancelled with a null cause and the
                // controller's a is called without any state comparison.
                if (owner.getLifecycle().b() == Lifecycle.State.DESTROYED) {
                    Job$Key key = CancellableJob.Key;
                    job.cancel(null);
                    controller.a();
                    return;
                }
                // States compare in enum order DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED,
                // so with b at STARTED an owner in CREATED gives a negative result and the queue's
                // flag a is set.
                int compare = owner.getLifecycle().b().compareTo(controller.b);
                DispatchQueue dispatchQueue = controller.c;
                if (compare < 0) {
                    dispatchQueue.a = true;
                    return;
                }
                // A paused queue whose b flag is clear is unpaused and runs a(); if b is set,
                // RuleHolder.fail is called with the message instead. A queue that is not paused
                // is left alone.
                if (dispatchQueue.a) {
                    if (!dispatchQueue.b) {
                        dispatchQueue.a = false;
                        dispatchQueue.a();
                        return;
                    }
                    RuleHolder.fail("Cannot resume a finished dispatcher");
                    return;
                }
                return;
        }
    }
}
