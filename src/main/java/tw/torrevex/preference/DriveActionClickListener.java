/*
 * Button listener for the Drive backup and restore dialogs, with choice selecting which of the two
 * it serves. Both paths dismiss the dialog and clear the activity's reference to it. They then
 * record the pending DriveAction and launch requestDriveAuthorization on the activity's lifecycle
 * scope. The pending action is set before the coroutine is launched.
 */
package tw.torrevex.preference;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DriveActionClickListener implements DialogInterface.OnClickListener {
    public final ZhuYinIMESettingsActivity activity;
    public final int choice;

    public DriveActionClickListener(ZhuYinIMESettingsActivity activity, int i) {
        this.choice = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Choice 0 means backup, and any other value means restore.
        switch(this.choice) {
            case 0:
                if(dialog != null) {
                    dialog.dismiss();
                }

                // Clearing the field drops the activity's reference to the dismissed dialog.
                this.activity.backupDialog = null;
                this.activity.pendingDriveAction = ZhuYinIMESettingsActivity.DriveAction.BACKUP;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> this.activity.requestDriveAuthorization(continuation));
                return;
            default:
                if(dialog != null) {
                    dialog.dismiss();
                }

                this.activity.restoreDialog = null;
                this.activity.pendingDriveAction = ZhuYinIMESettingsActivity.DriveAction.RESTORE;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> this.activity.requestDriveAuthorization(continuation));
                break;
        }

    }
}
