package tw.torrevex.preference;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;

import kotlinx.coroutines.Dispatchers;

import unnamed.Invocable;
import unnamed.SourceProvider;

/**
 * Passes the result message and the dialog to a coroutine on the main dispatcher. A nonzero mode
 * takes the upload path and zero takes the download path.
 */
public final class DriveResultCallback implements Invocable {
    public final SourceProvider scope;
    public final AlertDialog dialog;
    public final int mode;

    public DriveResultCallback(SourceProvider scope, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object result) {
        // The result must be a String or null. Any other type throws ClassCastException.
        String message = (String) result;
        if(this.mode != 0) {
            kotlinx.coroutines.a.r(this.scope, Dispatchers.getMain(), null, new GDriveUploader$upload$1$result$1$1$1(this.dialog, message, null), 2);
            return Unit.INSTANCE;
        } else {
            kotlinx.coroutines.a.r(this.scope, Dispatchers.getMain(), null, new GDriveDownloader$download$1$result$1$1$1(this.dialog, message, null), 2);
            return Unit.INSTANCE;
        }
    }
}
