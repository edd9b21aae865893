/*
 * Runnable that performs one of two actions on a ComponentActivity, chosen by a type code. Code 0
 * passes the activity to the static s method, and any other code invalidates the options menu.
 */
package unnamed;

import androidx.activity.ComponentActivity;

public final class ComponentActivityTask implements Runnable {
    public final int type;
    public final ComponentActivity activity;

    public ComponentActivityTask(ComponentActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int type = this.type;
        ComponentActivity activity = this.activity;
        switch (type) {
            case 0: {
                ComponentActivity.s(activity);
                break;
            }
            default: {
                type = ComponentActivity.w;
                // invalidateOptionsMenu makes the activity rebuild its options menu, so menu
                // contents are recreated on the next preparation.
                activity.invalidateOptionsMenu();
            }
        }

    }
}
