package tw.torrevex.preference;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;

/**
 * A choice of 0 starts a backup. Any other value starts a restore.
 */
public final class DriveActionClickListener implements DialogInterface.OnClickListener {
    public final ZhuYinIMESettingsActivity activity;
    public final int choice;

    public DriveActionClickListener(ZhuYinIMESettingsActivity activity, int i) {
        this.choice = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(this.choice) {
            case 0:
                if(dialog != null) {
                    dialog.dismiss();
                }

                // The stored dialog reference is cleared and pendingDriveAction records which
                // operation the authorization request is for. Both happen before the request is
                // launched.
                this.activity.backupDialog = null;
                this.activity.pendingDriveAction = ZhuYinIMESettingsActivity.DriveAction.BACKUP;
                kotlinx.coroutines.a.r(LifecycleOwnerKt.getLifecycleScope(this.activity), null, null, new ZhuYinIMESettingsActivity$requestDriveAuthorization$1(this.activity, null), 3);
                return;
            default:
                if(dialog != null) {
                    dialog.dismiss();
                }

                // This mirrors the backup branch, but for restore.
                this.activity.restoreDialog = null;
                this.activity.pendingDriveAction = ZhuYinIMESettingsActivity.DriveAction.RESTORE;
                kotlinx.coroutines.a.r(LifecycleOwnerKt.getLifecycleScope(this.activity), null, null, new ZhuYinIMESettingsActivity$requestDriveAuthorization$1(this.activity, null), 3);
                break;
        }

    }
}
