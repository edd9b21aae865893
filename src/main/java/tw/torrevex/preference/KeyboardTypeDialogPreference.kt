/*
 * Keeps the keyboard type and sub-type, both 1 until set, which the dialog fragment checks in its
 * radio groups and writes back on confirm.
 */
package tw.torrevex.preference

import android.content.Context
import android.util.AttributeSet
import androidx.preference.DialogPreference

/** The keyboard type and sub-type entry; its dialog is [KeyboardTypeDialogFragment]. */
class KeyboardTypeDialogPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : DialogPreference(context, attrs) {
    var keyboardType = 1
        private set
    var keyboardSubType = 1
        private set

    fun setKeyboardType(type: Int) {
        keyboardType = type
    }

    fun setKeyboardSubType(subType: Int) {
        keyboardSubType = subType
    }

    fun updateSummary() {
        // Type 2 with sub-type 1 shows as 2-1.
        summary = "$keyboardType-$keyboardSubType"
    }
}
