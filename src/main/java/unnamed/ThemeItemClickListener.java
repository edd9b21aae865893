package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import tw.torrevex.preference.KeyboardColorDialogFragment;

/**
 * A theme tapped in the grid: it becomes the selection and the dialog closes, which applies it.
 */
public final class ThemeItemClickListener implements AdapterView.OnItemClickListener {
    public final KeyboardColorDialogFragment fragment;

    public ThemeItemClickListener(KeyboardColorDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.setSelectedThemeIndex(position);
        Dialog dialog = fragment.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
