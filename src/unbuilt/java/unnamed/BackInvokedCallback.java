/*
 * Back-gesture callback that dispatches onBackInvoked by variant: 0 calls onBackPressed on a
 * BackCallbacks target, 1 calls a() on an OnBackInvokedInput, and any other value runs the target
 * as a Runnable.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

import androidx.navigationevent.OnBackInvokedInput;

public final class BackInvokedCallback implements OnBackInvokedCallback {
    public final int variant;
    public final Object target;

    public BackInvokedCallback(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    public final void onBackInvoked() {
        int i = this.variant;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((BackCallbacks) obj).onBackPressed();
                return;
            case 1:
                ((OnBackInvokedInput) obj).a();
                return;
            default:
                ((Runnable) obj).run();
                return;
        }
    }
}
