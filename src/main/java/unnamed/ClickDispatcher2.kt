/*
 * Routes a view click to one of several actions chosen by the integer kind given at construction,
 * casting the stored target to the type that branch needs. The actions are closing help,
 * dismissing a popup, jumping to the shortcut settings screen, opening the add-shortcut dialog,
 * and committing recognised voice text. A null target or a target of another type makes the cast
 * throw. Kinds without a branch do nothing.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import tw.torrevex.core.R
import tw.torrevex.preference.HelpActivity
import tw.torrevex.preference.UserShortcutDialogFragment
import tw.torrevex.preference.ZhuYinIMESettingsActivity
import tw.torrevex.view.KeyboardHeightSettingView
import tw.torrevex.view.ShortcutSelectionView
import tw.torrevex.view.VoiceRecognitionView

/**
 * Click listener that routes the click to [target] according to [kind].
 */
class ClickDispatcher2(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as HelpActivity).onCloseClick(view)
            1 -> (target as KeyboardHeightSettingView).parentPopup.dismiss()
            3 -> {
                val selectionView = target as ShortcutSelectionView
                selectionView.popupView.dismiss()
                val settingsIntent = Intent(selectionView.context, ZhuYinIMESettingsActivity::class.java)
                // NEW_TASK lets startActivity succeed when the view's context is not an Activity,
                // and SINGLE_TOP reuses the settings screen if it is already on top.
                settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                settingsIntent.putExtra("navigate_to", selectionView.context.getString(R.string.user_shortcuts_key))
                selectionView.context.startActivity(settingsIntent)
            }
            4 -> {
                val fragment = target as UserShortcutDialogFragment
                // 256 is the cap: with 255 stored shortcuts the dialog opens, but with 256 or more
                // only a toast naming the limit is shown.
                if (fragment.shortcuts.size >= 256) {
                    val context: Context = fragment.requireContext()
                    Toast.makeText(context, fragment.requireContext().getString(R.string.user_shortcuts_max_reached, 256), Toast.LENGTH_SHORT).show()
                } else {
                    val context: Context = fragment.requireContext()
                    val input = EditText(context)
                    input.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                    input.setMaxLines(5)
                    val builder = MaterialAlertDialogBuilder(context)
                    builder.setTitle(R.string.user_shortcuts_add)
                    builder.setView(input)
                    // Saving is left to SaveShortcutClickListener when OK is pressed. Cancel has
                    // no listener, so it only closes the dialog.
                    builder.setPositiveButton(android.R.string.ok, SaveShortcutClickListener(input, context, fragment))
                    builder.setNegativeButton(android.R.string.cancel, null)
                    builder.create().also { fragment.dialog = it }.show()
                }
            }
            5 -> {
                val voiceView = target as VoiceRecognitionView
                // Views tagged "error" are ignored, and any other clicked view must be a TextView
                // whose text is committed.
                if (view.tag != "error") {
                    voiceView.commitText((view as TextView).text)
                }
            }
            else -> {}
        }
    }
}
