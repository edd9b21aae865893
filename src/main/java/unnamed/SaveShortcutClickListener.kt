/*
 * Saves a new shortcut when the dialog button is clicked, after checking the trimmed text from the
 * input field. Empty text is dropped silently, and text over 512 UTF-8 bytes is rejected with a
 * toast. Valid text is inserted into the user_shortcuts table. The highest id is then read back so
 * the entry can be appended to the fragment's in-memory list, its adapter notified and the count
 * text updated. Any exception shows an error toast, and the query cursor is closed on every path.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.widget.EditText
import android.widget.Toast
import tw.torrevex.preference.UserShortcutDialogFragment
import tw.torrevex.sqlite.Cursor

/**
 * Listener for saving a new shortcut when the button is clicked.
 */
internal class SaveShortcutClickListener(
    private val shortcutInput: EditText,
    private val context: Context,
    private val fragment: UserShortcutDialogFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val newShortcut = shortcutInput.text.toString().trim()
        if (newShortcut.isEmpty()) return
        val bytes = newShortcut.toByteArray(Charsets.UTF_8)
        // The limit counts UTF-8 bytes, not characters: 200 CJK characters at 3 bytes each make
        // 600 bytes and are rejected.
        if (bytes.size > 512) {
            val msg = fragment.requireContext().getString(tw.torrevex.core.R.string.user_shortcuts_too_long, 512)
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
            return
        }

        // Use fragment's cached database reference and shortcuts list
        val shortcuts = fragment.shortcuts
        // With no database available, the click does nothing and shows no message.
        val db = UserShortcutDialogFragment.getDatabase() ?: return
        // The sequence number is the index the entry will take at the end of the list: with 3
        // shortcuts loaded, the row gets seq 3 and is appended at index 3.
        val seq = shortcuts.size

        // Use SQLite to insert the new shortcut
        var cursor: Cursor? = null
        try {
            db.execWithArgs("INSERT INTO user_shortcuts (seq, shortcut) VALUES (?, ?)", arrayOf<Any>(seq, newShortcut))
            val columns = arrayOf("id")
            // The insert returns no id, so the newest row is found by asking for the single row
            // with the largest id.
            cursor = Cursor(
                db.database.query(
                    false,
                    "user_shortcuts",
                    columns,
                    null, null, null, null,
                    "id DESC",
                    "1"
                )
            )
            val result = cursor.cursor
            var newId: Long = -1
            if (result.moveToFirst()) {
                newId = result.getLong(0)
            }
            // Only a positive id changes the list and UI; if the query returns no row, newId stays
            // -1 and nothing on screen changes, although the insert already ran.
            if (newId > 0) {
                shortcuts.add(UserShortcutDialogFragment.Shortcut(newId, seq, newShortcut))
                fragment.adapter.notifyItemInserted(shortcuts.size - 1)
                fragment.updateCountText()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(
                fragment.requireContext(),
                tw.torrevex.core.R.string.user_shortcuts_error,
                Toast.LENGTH_SHORT
            ).show()
        } finally {
            // The cursor is still null here if the insert threw, so the safe call skips closing.
            cursor?.cursor?.close()
        }
    }
}
