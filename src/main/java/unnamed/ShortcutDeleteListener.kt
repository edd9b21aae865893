/*
 * Deletes one user shortcut when a dialog button is pressed, keeping the database row, the
 * fragment's in-memory list, its RecyclerView adapter and the count text in step.
 */
package unnamed

import android.content.DialogInterface
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import tw.torrevex.core.R
import tw.torrevex.preference.UserShortcutDialogFragment
import tw.torrevex.sqlite.Database

/**
 * Deletes the shortcut at [position] from the database and from the fragment's list.
 */
class ShortcutDeleteListener(
    @JvmField val fragment: UserShortcutDialogFragment,
    @JvmField val position: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // A position outside 0 until size, or a missing database, makes the press do nothing.
        if (position >= 0) {
            val list = fragment.shortcuts
            if (position < list.size) {
                val shortcut = list[position]
                val database: Database? = UserShortcutDialogFragment.getDatabase()
                if (database != null) {
                    try {
                        // The row is deleted first, so if the delete throws, the list and adapter
                        // stay untouched and only the error toast appears.
                        database.execWithArgs("DELETE FROM user_shortcuts WHERE id=?", arrayOf<Any?>(shortcut.id))
                        list.removeAt(position)
                        val adapter: RecyclerView.Adapter<*> = fragment.adapter
                        // This must follow removeAt so the adapter sees the shortened list at that
                        // position.
                        adapter.notifyItemRemoved(position)
                        fragment.updateCountText()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(fragment.requireContext(), R.string.user_shortcuts_error, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
