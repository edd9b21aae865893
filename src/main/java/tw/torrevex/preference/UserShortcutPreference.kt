/*
 * A dialog preference row with a keyboard icon that carries a small badge dot until the flag
 * user_shortcuts_badge_shown in badge_prefs is true. Each bind clears the row's overlay. While the
 * flag is unset, the bind also posts an OverlayPositionTask built from the icon view, the row,
 * this preference, the dot size and the drawable.
 */
package tw.torrevex.preference

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.view.View
import android.view.ViewOverlay

import androidx.preference.DialogPreference
import androidx.preference.PreferenceViewHolder

import tw.torrevex.core.R

import unnamed.OverlayPositionTask
import unnamed.TaggedDispatcher

class UserShortcutPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.preference.R.attr.dialogPreferenceStyle,
    defStyleRes: Int = 0
) : DialogPreference(context, attrs, defStyleAttr, defStyleRes) {
    
    val badgePrefs: SharedPreferences = context.getSharedPreferences("badge_prefs", Context.MODE_PRIVATE)
    
    init {
        // The keyboard icon is only a default, so an icon supplied through the attributes is kept.
        if (icon == null) setIcon(R.drawable.ic_keyboard)
        onPreferenceClickListener = TaggedDispatcher(this, 9)
    }
    
    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        
        val iconView: View? = holder.itemView.findViewById(android.R.id.icon)
        val overlay: ViewOverlay = holder.itemView.overlay
        // Cleared on every bind, so a recycled row, or a row whose flag has become true, shows no
        // leftover dot.
        overlay.clear()
        
        if (!badgePrefs.getBoolean("user_shortcuts_badge_shown", false) && iconView != null) {
            // 8 dp converted to pixels and truncated: a density of 2.75 gives 22.
            val badgeSize = (8f * context.resources.displayMetrics.density).toInt()
            context.getDrawable(R.drawable.badge_dot_background)?.let { badgeDrawable ->
                iconView.post(OverlayPositionTask(iconView, holder.itemView, this, badgeSize, badgeDrawable, 1))
            }
        }
    }

    /** Binds the row again, so that the badge dot follows the stored flag. */
    fun refreshBadge() = notifyChanged()

    companion object
}
