/*
 * A plain preference row with a voice-recognition icon that carries a small badge dot until the
 * flag voice_input_settings_badge_shown in badge_prefs is true. Each bind clears the row's
 * overlay. While the flag is unset, the bind also posts an OverlayPositionTask built from the icon
 * view, the row, this preference, the dot size and the drawable.
 */
package tw.torrevex.preference

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.view.View
import android.view.ViewOverlay

import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder

import tw.torrevex.core.R

import unnamed.OverlayPositionTask
import unnamed.TaggedDispatcher

class VoiceInputPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.preference.R.attr.preferenceStyle,
    defStyleRes: Int = 0
) : Preference(context, attrs, defStyleAttr, defStyleRes) {
    
    val badgePrefs: SharedPreferences = context.getSharedPreferences("badge_prefs", Context.MODE_PRIVATE)
    
    init {
        // The voice icon is only a default, so an icon supplied through the attributes is kept.
        if (icon == null) setIcon(R.drawable.ic_voice_recognition)
        onPreferenceClickListener = TaggedDispatcher(this, 11)
    }
    
    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        val iconView: View? = holder.itemView.findViewById(android.R.id.icon)
        val overlay: ViewOverlay = holder.itemView.overlay
        // Cleared on every bind, so a recycled row, or a row whose flag has become true, loses any
        // earlier dot.
        overlay.clear()
        
        if (!badgePrefs.getBoolean("voice_input_settings_badge_shown", false) && iconView != null) {
            // 8 dp converted to pixels and truncated: a density of 3.5 gives 28.
            val badgeSize = (8f * context.resources.displayMetrics.density).toInt()
            context.getDrawable(R.drawable.badge_dot_background)?.let { badgeDrawable ->
                iconView.post(OverlayPositionTask(iconView, holder.itemView, this, badgeSize, badgeDrawable, 2))
            }
        }
    }

    /** Binds the row again, so that the badge dot follows the stored flag. */
    fun refreshBadge() = notifyChanged()

    companion object
}
