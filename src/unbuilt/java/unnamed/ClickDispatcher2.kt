package unnamed

import ads_mobile_sdk.jy
import ads_mobile_sdk.rk1
import ads_mobile_sdk.tn2
import ads_mobile_sdk.vo0

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.view.menu.MenuPopupHelper

import com.google.android.material.button.MaterialButtonGroup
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
            2 -> {
                val group = target as MaterialButtonGroup
                group.l()
                val helper: MenuPopupHelper = group.n.b
                if (!helper.b()) {
                    if (helper.f != null) {
                        helper.e(0, 0, false, false)
                    } else {
                        ThrowHelper.throwIllegalState("MenuPopupHelper cannot be used without an anchor")
                    }
                }
            }
            3 -> {
                val selectionView = target as ShortcutSelectionView
                selectionView.popupView.dismiss()
                val settingsIntent = Intent(selectionView.context, ZhuYinIMESettingsActivity::class.java)
                settingsIntent.setFlags(805306368)
                settingsIntent.putExtra("navigate_to", selectionView.context.getString(R.string.user_shortcuts_key))
                selectionView.context.startActivity(settingsIntent)
            }
            4 -> {
                val fragment = target as UserShortcutDialogFragment
                if (fragment.shortcuts.size >= 256) {
                    val context: Context = fragment.W()
                    Toast.makeText(context, fragment.w().getString(R.string.user_shortcuts_max_reached, 256), 0).show()
                } else {
                    val context: Context = fragment.W()
                    val input = EditText(context)
                    input.setInputType(131073)
                    input.setMaxLines(5)
                    val builder = MaterialAlertDialogBuilder(context)
                    builder.i(R.string.user_shortcuts_add)
                    builder.a.s = input
                    builder.g(android.R.string.ok, AddShortcutListener(input, context, fragment))
                    builder.e(android.R.string.cancel, null)
                    builder.a().also { fragment.addDialog = it }.show()
                }
            }
            5 -> {
                val voiceView = target as VoiceRecognitionView
                if (view.tag != "error") {
                    voiceView.commitText((view as TextView).text)
                }
            }
            6 -> jy.a(target as tn2, view)
            7 -> rk1.a(target as rk1, view)
            else -> vo0.a(target as vo0, view)
        }
    }
}
