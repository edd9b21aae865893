/*
 * Handles the confirm button of a shortcut edit dialog. The trimmed text, when it is non-empty and
 * changed, must fit a 512-byte limit. It is then written to the user_shortcuts row of the shortcut
 * at position, copied into the in-memory shortcut, and the list row is redrawn.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.widget.EditText
import android.widget.Toast

import tw.torrevex.core.R
import tw.torrevex.preference.UserShortcutDialogFragment

class ShortcutEditListener(
    val editText: EditText,
    val shortcut: UserShortcutDialogFragment.Shortcut,
    val context: Context,
    val fragment: UserShortcutDialogFragment,
    val position: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        val textModified = editText.text.toString().trim()

        // Empty input or unchanged text closes the dialog without any update.
        if (textModified.isNotEmpty() && textModified != shortcut.text) {
            // The limit counts UTF-8 bytes, not characters, so 200 characters of 3 bytes each (600
            // bytes) are rejected.
            if (textModified.toByteArray().size > 512) {
                Toast.makeText(
                    context,
                    fragment.requireContext()
                        .getString(R.string.user_shortcuts_too_long, 512),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }

            // A position outside the list or a missing database ends the click with no message.
            if (position >= 0) {
                if (position < fragment.shortcuts.size) {
                    val sc = fragment.shortcuts[position]
                    UserShortcutDialogFragment.getDatabase()?.let { database ->
                        try {
                            database.execWithArgs(
                                "UPDATE user_shortcuts SET shortcut=? WHERE id=?",
                                arrayOf<Any?>(textModified, sc.id)
                            )
                            // The in-memory text and the row change only after the UPDATE returns,
                            // so a failed write leaves the old text showing.
                            sc.text = textModified
                            fragment.adapter.notifyItemChanged(position)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Toast.makeText(
                                fragment.requireContext(),
                                R.string.user_shortcuts_error,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        }
    }
}
