/*
 * Handles a confirm click on the color chooser dialog. Kind 0 reads a grayscale checkbox and four
 * hue/saturation/brightness palettes, then stores them on the settings object and in shared
 * preferences. It hands the same values to the keyboard theme, nulls cached state on the candidate
 * views if they exist, and refreshes the settings screen. The six constructor slots are cast by
 * position, so they must be passed in the documented order. Any other kind returns without even
 * dismissing the dialog.
 */
package unnamed

import android.content.DialogInterface
import android.widget.CheckBox
import androidx.core.content.edit
import tw.torrevex.ZhuYinIME
import tw.torrevex.core.R
import tw.torrevex.preference.ColorPalette
import tw.torrevex.preference.ZhuYinIMESettings
import tw.torrevex.preference.ZhuYinIMESettingsActivity

/**
 * Six untyped slots whose meaning depends on kind. Kind 0 expects settings, a checkbox and four
 * palettes, in that order.
 */
class ConfirmClickHandler(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                // Each cast throws at runtime if a slot holds the wrong type or null. For example,
                // a palette passed as second fails on the CheckBox cast before anything is
                // written.
                val settings = first as ZhuYinIMESettings
                val grayscaleCheckBox = second as CheckBox
                val buttonPalette = third as ColorPalette
                val buttonTextPalette = fourth as ColorPalette
                val backgroundPalette = fifth as ColorPalette
                val candidateTextPalette = sixth as ColorPalette
                // The dialog is dismissed before any setting is written, so a failure in the later
                // steps still leaves it closed.
                dialog.dismiss()
                val grayscale = grayscaleCheckBox.isChecked
                settings.colorChooserGrayscaleMode = grayscale
                // The grayscale flag is written in its own edit block first. The core-ktx edit
                // uses apply by default, so the write is queued rather than done synchronously.
                settings.mSharedPref.edit {
                    putBoolean(settings.getPreferenceKey(R.string.pref_color_chooser_grayscale_mode), grayscale)
                }
                // Each palette is read once here. The same local values then feed both the
                // settings fields and the theme call, so both receive identical numbers.
                val buttonHue = buttonPalette.hue
                val buttonSaturate = buttonPalette.saturate
                val buttonBrightness = buttonPalette.brightness
                val buttonTextHue = buttonTextPalette.hue
                val buttonTextSaturate = buttonTextPalette.saturate
                val buttonTextBrightness = buttonTextPalette.brightness
                val backgroundHue = backgroundPalette.hue
                val backgroundSaturate = backgroundPalette.saturate
                val backgroundBrightness = backgroundPalette.brightness
                val candidateTextHue = candidateTextPalette.hue
                val candidateTextSaturate = candidateTextPalette.saturate
                val candidateTextBrightness = candidateTextPalette.brightness
                settings.userButtonColorH = buttonHue
                settings.userButtonColorS = buttonSaturate
                settings.userButtonColorB = buttonBrightness
                settings.userButtonTextColorH = buttonTextHue
                settings.userButtonTextColorS = buttonTextSaturate
                settings.userButtonTextColorB = buttonTextBrightness
                settings.userKeyboardBackgroundColorH = backgroundHue
                settings.userKeyboardBackgroundColorS = backgroundSaturate
                settings.userKeyboardBackgroundColorB = backgroundBrightness
                settings.userCandidateTextColorH = candidateTextHue
                settings.userCandidateTextColorS = candidateTextSaturate
                settings.userCandidateTextColorB = candidateTextBrightness
                // All twelve floats go into one batch, read back from the settings fields just
                // assigned. The grayscale flag is written again in this batch with the value
                // already set above.
                settings.mSharedPref.edit {
                    putFloat(settings.getPreferenceKey(R.string.pref_user_defined_button_color_h), settings.userButtonColorH)
                    putFloat(settings.getPreferenceKey(R.string.pref_user_defined_button_color_s), settings.userButtonColorS)
                    putFloat(settings.getPreferenceKey(R.string.pref_user_defined_button_color_b), settings.userButtonColorB)
                    putFloat(settings.getPreferenceKey(R.string.pref_user_defined_button_text_color_h), settings.userButtonTextColorH)
                    putFloat(settings.getPreferenceKey(R.string.pref_user_defined_button_text_color_s), settings.userButtonTextColorS)
                    putFloat(settings.getPreferenceKey(R.string.pref_user_defined_button_text_color_b), settings.userButtonTextColorB)
                    putFloat(settings.getPreferenceKey(R.string.pref_user_defined_keyboard_background_color_h), settings.userKeyboardBackgroundColorH)
                    putFloat(settings.getPreferenceKey(R.string.pref_user_defined_keyboard_background_color_s), settings.userKeyboardBackgroundColorS)
                    putFloat(settings.getPreferenceKey(R.string.pref_user_defined_keyboard_background_color_b), settings.userKeyboardBackgroundColorB)
                    putFloat(settings.getPreferenceKey(R.string.pref_user_defined_candidate_text_color_h), settings.userCandidateTextColorH)
                    putFloat(settings.getPreferenceKey(R.string.pref_user_defined_candidate_text_color_s), settings.userCandidateTextColorS)
                    putFloat(settings.getPreferenceKey(R.string.pref_user_defined_candidate_text_color_b), settings.userCandidateTextColorB)
                    putBoolean(settings.getPreferenceKey(R.string.pref_color_chooser_grayscale_mode), settings.colorChooserGrayscaleMode)
                }
                // The theme receives the palette values directly, in the order button, button
                // text, background and candidate text. Each group is hue, saturation, brightness,
                // matching the preference keys written above.
                settings.mKeyboardTheme.setUserDefinedColors2(
                    "saturated_button",
                    buttonHue,
                    buttonSaturate,
                    buttonBrightness,
                    buttonTextHue,
                    buttonTextSaturate,
                    buttonTextBrightness,
                    backgroundHue,
                    backgroundSaturate,
                    backgroundBrightness,
                    candidateTextHue,
                    candidateTextSaturate,
                    candidateTextBrightness,
                )
                // The IME instance and each of its candidate views may be absent. Each is checked
                // separately, so a missing view skips only its own reset.
                val ime = ZhuYinIME.getInstance()
                if (ime != null) {
                    val candidateView = ime.candidateView
                    if (candidateView != null) {
                        candidateView.skinName = null
                    }
                    val candidateDropDownView = ime.candidateDropDownView
                    if (candidateDropDownView != null) {
                        candidateDropDownView.cache = null
                    }
                }
                // The settings screen is refreshed only if an instance exists; otherwise the call
                // does nothing.
                ZhuYinIMESettingsActivity.getInstance()?.refresh()
            }
            // Other kinds belonged to library code and are not built.
            else -> {}
        }
    }
}
