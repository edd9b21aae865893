/*
 * A dialog preference that stores the chosen keyboard theme name and points its dialog at the
 * theme grid layout.
 */
package tw.torrevex.preference

import android.content.Context
import android.util.AttributeSet

import androidx.preference.DialogPreference
import androidx.preference.R

class KeyboardColorPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.dialogPreferenceStyle,
    defStyleRes: Int = 0
) : DialogPreference(context, attrs, defStyleAttr, defStyleRes) {
    init {
        // 對話框使用主題格狀清單的版面
        dialogLayoutResource = tw.torrevex.core.R.layout.keyboard_color_gridview_container
    }

    /**
     * Widens the base class's protected notifyChanged to public, so code outside the preference
     * can trigger a redraw.
     */
    public override fun notifyChanged() = super.notifyChanged()

    /** Stores the chosen theme's name and redraws the entry. */
    fun saveTheme(themeName: String) {
        persistString(themeName)
        notifyChanged()
    }

}
