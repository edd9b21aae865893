package tw.torrevex.preference

import android.view.View
import android.widget.RadioGroup
import androidx.preference.PreferenceDialogFragmentCompat
import tw.torrevex.core.R

/**
 * The keyboard type dialog: the type is the key arrangement (standard, swipe 2×5, full) and the sub-type the
 * Zhuyin layout (大千, 倚天), the settings that KeyboardSwitcher.createKeyboard reads. A confirmed choice is
 * stored in the settings and shown in the entry.
 */
class KeyboardTypeDialogFragment : PreferenceDialogFragmentCompat() {
    private lateinit var types: RadioGroup
    private lateinit var subTypes: RadioGroup

    override fun onBindDialogView(view: View) {
        super.onBindDialogView(view)
        val preference = preference as KeyboardTypeDialogPreference
        types = view.findViewById(R.id.keyboard_type_group)
        subTypes = view.findViewById(R.id.keyboard_sub_type_group)
        types.check(types.getChildAt(preference.keyboardType - 1)?.id ?: R.id.keyboard_type_1)
        subTypes.check(subTypes.getChildAt(preference.keyboardSubType - 1)?.id ?: R.id.keyboard_sub_type_1)
    }

    override fun onDialogClosed(positiveResult: Boolean) {
        val preference = preference as KeyboardTypeDialogPreference
        val settings = ZhuYinIMESettings.instance
        if (positiveResult) {
            preference.setKeyboardType(types.indexOfChild(types.findViewById(types.checkedRadioButtonId)) + 1)
            preference.setKeyboardSubType(subTypes.indexOfChild(subTypes.findViewById(subTypes.checkedRadioButtonId)) + 1)
            settings.layoutPortrait = preference.keyboardType
            settings.layoutLandscape = preference.keyboardType
            settings.keyboardLayout = preference.keyboardSubType
            settings.save()
            ZhuYinIMESettingsActivity.getInstance()?.reloadSettings()
        }
        preference.updateSummary()
    }
}
