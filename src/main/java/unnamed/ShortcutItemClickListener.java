/*
 * Opens a dialog for one row of the user shortcut list: an edit field when kind is 0, and a delete
 * confirmation for any other kind. The row's current adapter position picks the shortcut, and the
 * OK button's listener gets that same position. The dialog is stored on the fragment and then
 * shown.
 */
package unnamed;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import tw.torrevex.core.R;
import tw.torrevex.preference.UserShortcutDialogFragment;

/**
 * A row of the user shortcut list: kind 0 is a tap on its text, which edits it; 1 on its delete
 * button, which asks before deleting it.
 */
public final class ShortcutItemClickListener implements View.OnClickListener {
    /**
     * Typed as Object and cast in onClick, so holder must be a RecyclerView.ViewHolder and
     * fragment a UserShortcutDialogFragment, or a click throws ClassCastException.
     */
    public final Object holder;
    public final Object fragment;
    public final int kind;

    public ShortcutItemClickListener(Object holder, Object fragment, int kind) {
        this.holder = holder;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        UserShortcutDialogFragment fragment = (UserShortcutDialogFragment) this.fragment;
        // The position is -1 (RecyclerView.NO_POSITION) while the row is not bound to the adapter;
        // such a position, or one past the end of the list, makes the tap do nothing.
        int position = ((RecyclerView.ViewHolder) holder).getBindingAdapterPosition();
        if (position < 0 || position >= fragment.getShortcuts().size()) {
            return;
        }
        UserShortcutDialogFragment.Shortcut shortcut = fragment.getShortcuts().get(position);
        Context context = fragment.requireContext();
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        if (kind == 0) {
            EditText input = new EditText(context);
            input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            input.setMaxLines(5);
            input.setText(shortcut.getText());
            builder.setTitle(R.string.user_shortcuts_edit)
                    .setView(input)
                    .setPositiveButton(android.R.string.ok, new ShortcutEditListener(input, shortcut, context, fragment, position));
        } else {
            builder.setTitle(R.string.user_shortcuts_title)
                    .setMessage(shortcut.getText())
                    .setPositiveButton(android.R.string.ok, new ShortcutDeleteListener(fragment, position));
        }
        // Cancel has no listener, so it only closes the dialog.
        builder.setNegativeButton(android.R.string.cancel, null);
        // This replaces any dialog the fragment held before.
        fragment.dialog = builder.create();
        fragment.dialog.show();
    }
}
