/*
 * A single-layer drawable that always reports itself stateful and tints its layer with SRC_IN. It
 * uses enabledColor while the state set holds state_enabled, and otherwise disabledColor, which
 * PreferenceUtil derives from the same color.
 */
package tw.torrevex.view

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import tw.torrevex.preference.PreferenceUtil

class CanBeDisabledDrawable(drawable: Drawable, color: Int) : LayerDrawable(arrayOf(drawable)) {
    @JvmField var enabledColor = color
    @JvmField var disabledColor = PreferenceUtil.getDisabledColor(color)

    override fun isStateful(): Boolean = true

    public override fun onStateChange(states: IntArray): Boolean {
        // A missing state_enabled counts as disabled, so an empty state array picks disabledColor.
        var enabled = false
        for (state in states) {
            if (state == android.R.attr.state_enabled) {
                enabled = true
                break
            }
        }
        setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                if (enabled) enabledColor else disabledColor,
                BlendModeCompat.SRC_IN
            )
        )
        return super.onStateChange(states)
    }
}
