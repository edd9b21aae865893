/*
 * Closes a dialog on click, with extra work chosen by kind. Kinds 2 and 3 also refresh the
 * settings screen if one exists. Kind 4 records that the phone keyboard hint was shown, in memory
 * and in shared preferences. Kinds 0, 1 and 5 only dismiss.
 */
package unnamed

import android.content.DialogInterface
import androidx.core.content.edit
import tw.torrevex.core.R
import tw.torrevex.preference.UserShortcutDialogFragment
import tw.torrevex.preference.ZhuYinIMESettings
import tw.torrevex.preference.ZhuYinIMESettingsActivity

class DialogDismissHandler(val kind: Int): DialogInterface.OnClickListener {

    /**
     * The fragment is not stored. This constructor yields kind 6, which falls to the empty branch,
     * so such a click leaves the dialog open.
     */
    constructor(fragment: UserShortcutDialogFragment): this(6)

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                dialog.dismiss()
            }
            1 -> {
                dialog.dismiss()
            }
            2 -> {
                dialog.dismiss()
                ZhuYinIMESettingsActivity.getInstance()?.refresh()
            }
            3 -> {
                dialog.dismiss()
                ZhuYinIMESettingsActivity.getInstance()?.refresh()
            }
            4 -> {
                dialog.dismiss()
                val temp = ZhuYinIMESettings.instance
                // The field and the preference are set together, so the in-memory value matches
                // the stored one.
                temp.phoneKeyboardHintShown = true
                temp.mSharedPref.edit {
                    putBoolean(
                        temp.getPreferenceKey(R.string.pref_phone_keyboard_hint_shown),
                        true
                    )
                }
            }
            5 -> dialog.dismiss()
            else -> {}
        }
    }
}
