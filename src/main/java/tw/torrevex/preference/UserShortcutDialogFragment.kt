/*
 * Shows a dialog listing the rows of the user_shortcuts table, lets the user drag them into a new
 * order, and writes that order back to the database. onCreateDialog builds the views and adapter,
 * then loadShortcuts reads the rows sorted by seq into the shared shortcuts list, which the
 * adapter displays by index. Each drag step in ShortcutTouchHelperCallback moves one item within
 * that list, notifies the adapter and calls saveOrder, which renumbers every row's seq inside one
 * transaction. Item clicks and the add button pass the fragment to separate listener classes, and
 * getDatabase supplies the database for both loading and saving.
 */
package tw.torrevex.preference

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceDialogFragmentCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import tw.torrevex.DictionaryInfo
import tw.torrevex.core.R
import tw.torrevex.sqlite.Cursor
import tw.torrevex.sqlite.Database

import unnamed.ClickDispatcher2
import unnamed.DialogDismissHandler
import unnamed.ShortcutItemClickListener

class UserShortcutDialogFragment : PreferenceDialogFragmentCompat() {
    /**
     * One row of user_shortcuts. id is the key in saveOrder's WHERE clause, and seq is mutable
     * because saveOrder rewrites it to the item's list index.
     */
    data class Shortcut(
        val id: Long,
        var seq: Int,
        var text: String
    )

    /**
     * Backing list for the adapter and for every database write. A list index is the display
     * position, and after saveOrder it also equals each item's seq.
     */
    val shortcuts = ArrayList<Shortcut>()
    lateinit var adapter: ShortcutAdapter
    lateinit var recyclerView: RecyclerView
    lateinit var countTextView: TextView
    @JvmField
    var dialog: androidx.appcompat.app.AlertDialog? = null

    inner class ShortcutAdapter : RecyclerView.Adapter<ShortcutViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShortcutViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_user_shortcut, parent, false)
            return ShortcutViewHolder(view)
        }

        override fun onBindViewHolder(holder: ShortcutViewHolder, position: Int) {
            val shortcut = shortcuts[position]
            holder.shortcutText.text = shortcut.text

            // Listeners are set on every bind, so they replace any listeners left on a recycled
            // holder.
            holder.shortcutText.setOnClickListener(
                ShortcutItemClickListener(holder, this@UserShortcutDialogFragment, 0)
            )

            holder.deleteButton.setOnClickListener(
                ShortcutItemClickListener(holder, this@UserShortcutDialogFragment, 1)
            )
        }

        override fun getItemCount(): Int = shortcuts.size
    }

    inner class ShortcutViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! requires item_user_shortcut to contain both ids; if either is missing, creating
         * the holder throws.
         */
        val shortcutText: TextView = itemView.findViewById<TextView>(R.id.shortcut_text)!!
        val deleteButton: View = itemView.findViewById<View>(R.id.delete_button)!!
    }

    inner class ShortcutTouchHelperCallback : ItemTouchHelper.Callback() {
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            // Drag up and down to reorder, no swiping
            val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
            // Swipe flags are 0, which is why onSwiped() below does nothing.
            return makeMovementFlags(dragFlags, 0)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            source: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val from = source.bindingAdapterPosition
            val to = target.bindingAdapterPosition
            // Moves the item from `from` to `to` by adjacent swaps, which keeps the others in
            // order and matches adapter.notifyItemMoved(from, to). For example, [A,B,C,D] with from=0, to=2
            // becomes [B,C,A,D].
            if (from < to) {
                for (i in from until to) {
                    shortcuts[i + 1].let {
                        val temp = it
                        shortcuts[i + 1] = shortcuts[i]
                        shortcuts[i] = temp
                    }
                }
            } else {
                // The mirror case, with from > to: from=3, to=1 on [A,B,C,D] swaps positions 2/3
                // and then 1/2, giving [A,D,B,C]. When from equals to, the range is empty and
                // nothing moves.
                for (i in from downTo to + 1) {
                    shortcuts[i - 1].let {
                        val temp = it
                        shortcuts[i - 1] = shortcuts[i]
                        shortcuts[i] = temp
                    }
                }
            }

            adapter.notifyItemMoved(from, to)
            // The order is saved on every drag step, so one long drag rewrites the seq of every
            // row several times.
            saveOrder()
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }
    }

    /**
     * Order matters: countTextView, recyclerView and adapter are assigned before loadShortcuts
     * runs, because it calls adapter.notifyDataSetChanged and updateCountText. Calling it earlier
     * would hit uninitialized lateinit fields.
     */
    override fun onCreateDialog(savedInstanceState: android.os.Bundle?): Dialog {
        val context = requireContext()
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_user_shortcuts, null)
        countTextView = dialogView.findViewById<TextView>(R.id.shortcut_count)!!
        recyclerView = dialogView.findViewById<RecyclerView>(R.id.shortcuts_list)!!
        val addButton = dialogView.findViewById<Button>(R.id.add_shortcut_button)!!

        recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = ShortcutAdapter()
        recyclerView.adapter = adapter

        val itemTouchHelper = ItemTouchHelper(ShortcutTouchHelperCallback())
        itemTouchHelper.attachToRecyclerView(recyclerView)

        addButton.setOnClickListener(ClickDispatcher2(this, 4))
        loadShortcuts()

        val builder = MaterialAlertDialogBuilder(context)
        builder.setTitle(R.string.user_shortcuts_title)
        // Custom view and the close button
        builder.setView(dialogView)
        builder.setNegativeButton(R.string.close, DialogDismissHandler(this))
        return builder.create()
    }

    private fun loadShortcuts() {
        // Cleared first so that a reload never duplicates rows.
        shortcuts.clear()
        val db = getDatabase() ?: return
        var cursor: Cursor? = null
        try {
            // Sorted by seq ascending, so the list order matches the order that saveOrder last
            // stored.
            cursor = Cursor(db.database.query(
                false, "user_shortcuts",
                arrayOf("id", "seq", "shortcut"),
                null, null, null, null,
                "seq ASC", null
            ))
            val rows = cursor.cursor
            if (rows.moveToFirst()) {
                while (!rows.isAfterLast) {
                    val id = rows.getLong(0)
                    val seq = rows.getInt(1)
                    // A NULL shortcut column becomes an empty string, so text is never null.
                    val text = rows.getString(2) ?: ""
                    shortcuts.add(Shortcut(id, seq, text))
                    rows.moveToNext()
                }
            }
        } catch (e: Exception) {
            // A failed query or read is only printed. Rows read before the failure stay in the
            // list and are still shown.
            e.printStackTrace()
        } finally {
            // Closed in finally so the cursor is released even after an exception. cursor is still
            // null if the query itself threw.
            cursor?.cursor?.close()
        }
        adapter.notifyDataSetChanged()
        updateCountText()
    }

    fun updateCountText() {
        // Fills user_shortcuts_count_format with the number of loaded shortcuts and the fixed
        // value 256.
        countTextView.text = requireContext().getString(
            R.string.user_shortcuts_count_format,
            shortcuts.size,
            256
        )
    }

    override fun onDialogClosed(positiveResult: Boolean) {
    }

    fun saveOrder() {
        val db = getDatabase() ?: return
        try {
            // All the UPDATEs share one transaction, so the stored rows end up with either the
            // whole new order or none of it.
            db.exec("BEGIN TRANSACTION")
            try {
                shortcuts.forEachIndexed { index, shortcut ->
                    shortcut.seq = index
                    // seq takes the list index. For example, after dragging [A,B,C] into [B,C,A],
                    // B gets 0, C gets 1 and A gets 2.
                    db.execWithArgs("UPDATE user_shortcuts SET seq=? WHERE id=?", arrayOf(index, shortcut.id))
                }
                db.exec("COMMIT")
            } catch (e: Exception) {
                // Rolls back the partial renumbering, then rethrows so that the outer catch prints
                // the error.
                db.exec("ROLLBACK")
                throw e
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStop() {
        super.onStop()
        // Dismisses only the dialog held in the field, then drops the reference.
        dialog?.dismiss()
        dialog = null
    }

    override fun onStart() {
        super.onStart()
        // Takes the fragment's dialog, not the `dialog` field that onStop() clears.
        val dialog = super.getDialog() as? androidx.appcompat.app.AlertDialog
        dialog?.listView?.let { view ->
            // Full width, centered
            val params = view.layoutParams as? LinearLayout.LayoutParams
            params?.width = ViewGroup.LayoutParams.MATCH_PARENT
            params?.gravity = Gravity.CENTER
            view.layoutParams = params
        }
    }

    companion object {
        /**
         * Creates the shared DictionaryInfo instance on first use. Any exception, including one
         * from its getDatabase, is printed and turned into null, and loadShortcuts and saveOrder
         * then return without touching the database.
         */
        @JvmStatic
        fun getDatabase(): Database? {
            return try {
                if (DictionaryInfo.instance == null) {
                    DictionaryInfo.instance = DictionaryInfo()
                }
                DictionaryInfo.instance.getDatabase()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
