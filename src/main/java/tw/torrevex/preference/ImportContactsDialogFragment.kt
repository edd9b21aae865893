package tw.torrevex.preference

import androidx.preference.PreferenceDialogFragmentCompat

/**
 * The dialog that adds the contacts' names as user phrases of type 'C'. Reading the contacts
 * belongs to the user-dictionary issue (issue 9).
 */
class ImportContactsDialogFragment : PreferenceDialogFragmentCompat() {
    override fun onDialogClosed(positiveResult: Boolean) {
    }
}
