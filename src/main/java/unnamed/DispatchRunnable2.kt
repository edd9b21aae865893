/*
 * A Runnable that holds one target object and an integer code, and on run casts the target to the
 * type tied to that code and performs a single action on it, such as committing a candidate
 * selection, resetting emoji selection state, dismissing a dialog and refreshing settings,
 * requesting focus or sending a key. The caller must pair each code with a matching target type.
 */
package unnamed

import android.view.KeyEvent
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.google.android.material.motion.MaterialBackOrchestrator
import tw.torrevex.ZhuYinIME
import tw.torrevex.billing.Consts
import tw.torrevex.core.R
import tw.torrevex.preference.PhrasesToSDDialogFragment
import tw.torrevex.preference.SoundVolumeDialogFragment
import tw.torrevex.preference.ZhuYinIMESettingsActivity
import tw.torrevex.view.CandidateView
import tw.torrevex.view.EmojiKeyboardView
import tw.torrevex.view.VerticalViewPager

// Runs one of several deferred actions on [target], selected by [kind].
class DispatchRunnable2(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Runnable {


    /**
     * Both fields are read once into locals. Each branch casts target to the type its code
     * expects, so a mismatched pair throws ClassCastException. Codes not listed reach the empty
     * else branch and do nothing.
     */
    override fun run() {
        val kind = this.kind
        val target = this.target
        when (kind) {
            0 -> {
                val view = target as CandidateView
                // The flag is cleared before commitSelection runs, so it is already false during
                // that call.
                view.pendingRedraw = false
                view.commitSelection()
            }
            10 -> {
                val view = target as EmojiKeyboardView
                view.descriptionView.setText(R.string.press_twice_to_send)
                view.selectedEmoji = null
                // selectedId is set to -1 together with clearing selectedEmoji, after the
                // description text is reset.
                view.selectedId = -1
            }
            17 -> (target as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
            18 -> {
                val fragment: DialogFragment = target as PhrasesToSDDialogFragment
                fragment.dismiss()
                // getInstance can return null, and then only the dismiss takes effect.
                val activity = ZhuYinIMESettingsActivity.getInstance()
                if (activity != null) {
                    activity.refreshPreferences(Consts.loopState)
                }
            }
            20 -> (target as EditText).requestFocus()
            21 -> {
                val fragment = target as SoundVolumeDialogFragment
                // The sleep blocks whatever thread runs this for 150 ms.
                try {
                    // If the sleep is interrupted, the exception is swallowed and
                    // previewOnLoad stays unchanged.
                    Thread.sleep(150L)
                    fragment.previewOnLoad = true
                } catch (unused: Exception) {
                }
            }
            24 -> (target as VerticalViewPager).stopIdle()
            // Sends a DPAD_LEFT down event followed by an up event.
            26 -> (target as ZhuYinIME).sendDownUpKeyEvents(KeyEvent.KEYCODE_DPAD_LEFT)
            else -> {}
        }
    }
}
