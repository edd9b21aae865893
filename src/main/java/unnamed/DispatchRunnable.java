package unnamed;

import tw.torrevex.billing.Inventory;
import tw.torrevex.preference.ZhuYinIMESettingsActivity;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(int i) {
        this(i, null, null);
    }

    public DispatchRunnable(int i, Object target, Object argument) {
        kind = i;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Kind 2 hands the loaded inventory to its listener. Any other kind refreshes the settings
        // activity, and does nothing when no instance exists.
        switch (kind) {
            case 2:
                ((InventoryListener) target).onInventoryLoaded((Inventory) argument);
                break;
            default: {
                ZhuYinIMESettingsActivity activity = ZhuYinIMESettingsActivity.Companion.getInstance();
                if (activity != null) activity.refresh();
                break;
            }
        }
    }
}
