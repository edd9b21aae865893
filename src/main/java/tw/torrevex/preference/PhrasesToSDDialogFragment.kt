package tw.torrevex.preference

import androidx.preference.PreferenceDialogFragmentCompat

/**
 * The dialog that moves the user phrases between internal memory and external storage; it is
 * dismissed through DispatchRunnable2. Moving the files belongs to the user-dictionary issue (issue 9).
 */
class PhrasesToSDDialogFragment : PreferenceDialogFragmentCompat() {
    override fun onDialogClosed(positiveResult: Boolean) {
    }
}
