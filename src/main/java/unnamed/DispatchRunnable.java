package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import tw.torrevex.preference.ZhuYinIMESettingsActivity;

public final class DispatchRunnable implements Runnable {
    public final int kind;

    public DispatchRunnable(int i) {
        kind = i;
    }

    @Override
    public final void run() {
        // Kind 0 only touches the receiver class. Any other kind refreshes the settings activity,
        // and does nothing when no instance exists.
        switch (kind) {
            default: {
                ZhuYinIMESettingsActivity activity = ZhuYinIMESettingsActivity.Companion.getInstance();
                if (activity != null) activity.refresh();
                break;
            }
            case 0: {
                // Only triggers initialization of the receiver class.
                int ignored = AlarmManagerSchedulerBroadcastReceiver.a;
                break;
            }
        }
    }
}
