package unnamed;

import android.content.DialogInterface;

import tw.torrevex.preference.KeyboardColorDialogFragment;

/**
 * Forgets the custom colour chooser's dialog once it has closed.
 */
public final class DialogDismissListener2 implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
        KeyboardColorDialogFragment.Companion.setCurrentDialog(null);
    }
}
