package tw.torrevex.preference

import androidx.preference.PreferenceDialogFragmentCompat

/** The keyboard type dialog: a confirmed choice is stored in the settings and shown in the entry. */
class KeyboardTypeDialogFragment : PreferenceDialogFragmentCompat() {
    override fun onDialogClosed(positiveResult: Boolean) {
        val preference = preference as KeyboardTypeDialogPreference
        val settings = ZhuYinIMESettings.instance
        if (positiveResult) {
            settings.keyboardType = preference.keyboardType
            settings.keyboardSubType = preference.keyboardSubType
            settings.save()
        }
        preference.updateSummary()
    }
}
