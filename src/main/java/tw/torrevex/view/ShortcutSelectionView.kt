/*
 * Shows a pop-up panel listing text shortcuts in a vertical RecyclerView next to an edit button.
 * On creation the view registers itself as the PopupView's hide callback, inflates its layout and
 * binds a ShortcutAdapter. The adapter reads straight from the shortcuts list, so code that
 * changes the list must notify the adapter afterwards. Each bound row gets a click listener that
 * holds its Shortcut and this view.
 */
package tw.torrevex.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tw.torrevex.core.R
import unnamed.ClickDispatcher2
import unnamed.PopupHideCallback
import unnamed.ZhuYinClickListener

class ShortcutSelectionView(context: Context, @JvmField val popupView: PopupView) : LinearLayout(context), PopupHideCallback {
    val recyclerView: RecyclerView
    val emptyHint: TextView
    val adapter: ShortcutAdapter
    /**
     * Declared above the init block, so it is already initialized when the adapter is created and
     * getItemCount never sees null.
     */
    val shortcuts = ArrayList<Shortcut>()

    /**
     * Shortcut Entry.
     */
    class Shortcut(
        val shortcutId: Long,
        val seq: Int,
        @JvmField val text: String
    ) {
        // Equal only when id, seq and text all match; for example Shortcut(1, 0, "a") equals
        // another Shortcut(1, 0, "a") but not Shortcut(1, 1, "a").
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Shortcut) return false
            if (shortcutId != other.shortcutId) return false
            if (seq != other.seq) return false
            if (text != other.text) return false
            return true
        }

        override fun hashCode(): Int {
            // Mixes the same three fields as equals, so equal shortcuts always hash alike.
            var result = shortcutId.hashCode()
            result = 31 * result + seq
            result = 31 * result + text.hashCode()
            return result
        }

        override fun toString(): String {
            return "Shortcut(id=$shortcutId, seq=$seq, text=$text)"
        }

    }

    /**
     * RecyclerView adapter.
     */
    inner class ShortcutAdapter : RecyclerView.Adapter<ShortcutViewHolder>() {
        override fun getItemCount() = shortcuts.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShortcutViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_shortcut_selection, parent, false)
            return ShortcutViewHolder(view)
        }

        /**
         * A fresh listener is attached on every bind, replacing the one left on a recycled row.
         */
        override fun onBindViewHolder(holder: ShortcutViewHolder, position: Int) {
            val shortcut = shortcuts[position]
            holder.textView.apply {
                text = shortcut.text
                setOnClickListener(ZhuYinClickListener(shortcut, this@ShortcutSelectionView, 0))
            }
        }
    }

    /**
     * Shortcut view holder.
     */
    class ShortcutViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            const val VIEW_TYPE = 0
        }

        /**
         * The !! throws when the holder is created if item_shortcut_selection has no shortcut_text
         * view.
         */
        val textView: TextView = itemView.findViewById<TextView>(R.id.shortcut_text)!!
    }

    override fun onPopupHidden() {
        // Nothing to do.
    }

    init {
        // Registered before inflation; onPopupHidden does nothing, so hiding the popup needs no
        // cleanup here.
        popupView.setPopupHideCallback(this)
        // Inflates into this view itself, so the findViewById calls below search its children and
        // must come after this line.
        inflate(context, R.layout.shortcut_selection_view, this)
        recyclerView = findViewById<RecyclerView>(R.id.shortcuts_recycler)!!
        emptyHint = findViewById<TextView>(R.id.empty_hint)!!
        val editButton = findViewById<Button>(R.id.edit_shortcuts_button)!!

        // Initialize adapter.
        adapter = ShortcutAdapter()
        // The layout manager is set together with the adapter; without one the RecyclerView shows
        // no rows.
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter

        // Set up edit button.
        editButton.setOnClickListener(ClickDispatcher2(this, 3))
    }
}
