/*
 * Shows a multi-select list preference whose row gets a dot over its icon while
 * "candidate_bar_buttons_badge_shown" in the private "badge_prefs" store is false or unset. Each
 * bind clears the row's overlay, then, if the dot is due and both the icon view and the drawable
 * exist, posts a task to the icon view carrying the row, this preference, the dot size and the
 * drawable.
 */
package tw.torrevex.preference

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.view.View
import androidx.preference.MultiSelectListPreference
import androidx.preference.PreferenceViewHolder
import tw.torrevex.core.R
import unnamed.MultiCallback
import unnamed.OverlayPositionTask

class CandidateBarButtonsPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.preference.R.attr.dialogPreferenceStyle,
    defStyleRes: Int = 0
) : MultiSelectListPreference(context, attrs, defStyleAttr, defStyleRes) {

    @JvmField
    val badgePrefs: SharedPreferences = context.getSharedPreferences("badge_prefs", Context.MODE_PRIVATE)

    init {
        onPreferenceClickListener = MultiCallback(this, 2)
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        val itemView = holder.itemView
        val iconView: View? = itemView.findViewById(android.R.id.icon)
        // Clearing first stops a rebind, or a recycled row, from keeping a dot from an earlier
        // bind.
        itemView.overlay.clear()

        // Draw a "new" dot over the icon until the badge has been marked as shown
        if (!badgePrefs.getBoolean("candidate_bar_buttons_badge_shown", false) && iconView != null) {
            // This is 8 dp in pixels, so a density of 2.0 gives 16.
            val size = (8 * context.resources.displayMetrics.density).toInt()
            val dotDrawable = context.getDrawable(R.drawable.badge_dot_background)
            if (dotDrawable != null) {
                iconView.post(OverlayPositionTask(iconView, itemView, this, size, dotDrawable, 0))
            }
        }
    }

    /** Binds the row again, so that the badge dot follows the stored flag. */
    fun refreshBadge() = notifyChanged()

    companion object {
        const val ZERO = 0
    }
}
