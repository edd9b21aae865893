package tw.torrevex.preference;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import unnamed.Invocable;

/**
 * Passes the result message and the dialog to a coroutine on the main dispatcher, which shows the
 * message in the dialog. A nonzero mode comes from the upload, zero from the download.
 */
public final class DriveResultCallback implements Invocable {
    public final CoroutineScope scope;
    public final AlertDialog dialog;
    public final int mode;

    public DriveResultCallback(CoroutineScope scope, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object result) {
        // The result must be a String or null. Any other type throws ClassCastException.
        String message = (String) result;
        // Both paths show the message in the progress dialog, on the main thread.
        AlertDialog dialog = this.dialog;
        BuildersKt.launch(this.scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> {
            dialog.setMessage(message);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
