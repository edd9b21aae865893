/*
 * Handles one key press on a KeyboardView when run, through three paths tried in order, each
 * ending the task. A key linked to another keyboard switches the view to that keyboard and carries
 * over the toggle key's on state. That choice is recorded in the global keyboard switcher and
 * lock-mode string. A key with output text sends that text through the action listener. Otherwise
 * the code at codes[index] is sent as a key press, with nearby codes gathered when flags is not
 * -1, followed by a release.
 */
package unnamed

import tw.torrevex.ZhuYinIME
import tw.torrevex.billing.LicenseStateMachine
import tw.torrevex.core.R
import tw.torrevex.preference.ZhuYinIMESettings
import tw.torrevex.view.Keyboard
import tw.torrevex.view.KeyboardView

class KeyPressTask(
    val keyboardView: KeyboardView,
    val key: Keyboard.Key?,
    val index: Int,
    val flags: Int,
    val modifiers: Int,
) : Runnable {

    override fun run() {
        // A null key ends the task with no effect.
        val k = key?:return
       val  cache = keyboardView.sparseCache

        val flagsE = k.linkedKeyboardId

        if (flagsE != 0) {
            // Each keyboard is built from its XML id only once and stored in the view's
            // sparseCache, so later presses reuse the same instance.
            var keyboardT = cache[flagsE] as Keyboard?
            if (keyboardT == null) {
                keyboardT = Keyboard(keyboardView.context, flagsE)
                cache.put(flagsE, keyboardT)
            }
            // The toggle state is read before the switch so the new keyboard starts in the same
            // locked or unlocked state.
            val savedLocked = keyboardView.keyboard.isToggleKeyOn()
            keyboardT.toggleKey?.on = savedLocked

            keyboardView.setKeyboard(keyboardT)
            val switcher = ZhuYinIME.getInstance().keyboardSwitcher
            // Each layout family writes its own position in mKeyboardsLockMode, '1' when locked: 0
            // symbols, 1 full symbols, 2 numbers, 3 smileys, 4 Japanese. An id in no family
            // switches the view but records nothing.
            when {
                flagsE == R.xml.kbd_symbols || flagsE == R.xml.kbd_symbols_2 || flagsE == R.xml.kbd_symbols_3 -> {
                    switcher.symbolsXml = flagsE
                    switcher.symbolsKeyboard = keyboardT
                    ZhuYinIMESettings.instance.mKeyboardsLockMode.setCharAt(0, if (savedLocked) '1' else '0')
                }

                flagsE == R.xml.kbd_symbols_full || flagsE == R.xml.kbd_symbols_full_2 || flagsE == R.xml.kbd_symbols_full_3 || flagsE == R.xml.kbd_symbols_full_4 -> {
                    switcher.symbolsFullXml = flagsE
                    switcher.symbolsFullKeyboard = keyboardT
                    ZhuYinIMESettings.instance.mKeyboardsLockMode.setCharAt(1, if (savedLocked) '1' else '0')
                }

                flagsE == R.xml.kbd_numbers || flagsE == R.xml.kbd_numbers_2 || flagsE == R.xml.kbd_numbers_3 || flagsE == R.xml.kbd_numbers_4 -> {
                    switcher.numbersXml = flagsE
                    switcher.numbersKeyboard = keyboardT
                    ZhuYinIMESettings.instance.mKeyboardsLockMode.setCharAt(2, if (savedLocked) '1' else '0')
                }

                flagsE == R.xml.kbd_smileys || flagsE == R.xml.kbd_smileys_1 || flagsE == R.xml.kbd_smileys_2 || flagsE == R.xml.kbd_smileys_3 || flagsE == R.xml.kbd_smileys_4 || flagsE == R.xml.kbd_smileys_5 || flagsE == R.xml.kbd_smileys_6 || flagsE == R.xml.kbd_smileys_7 -> {
                    switcher.smileysXml = flagsE
                    switcher.smileysKeyboard = keyboardT
                    ZhuYinIMESettings.instance.mKeyboardsLockMode.setCharAt(3, if (savedLocked) '1' else '0')
                }

                flagsE == R.xml.kbd_japanese || flagsE == R.xml.kbd_japanese_2 || flagsE == R.xml.kbd_japanese_3 -> {
                    switcher.japaneseXml = flagsE
                    switcher.japaneseKeyboard = keyboardT
                    ZhuYinIMESettings.instance.mKeyboardsLockMode.setCharAt(4, if (savedLocked) '1' else '0')
                }
            }
            return
        }

        val q = k.outputText
        if (q != null) {
            keyboardView.actionListener.onText(q)
            // A text key has no single code, so the release is reported with -1.
            keyboardView.actionListener.onRelease(-1)
            return

        }

            val code = k.codes[index]
            // Code -2 is dropped unless the license state is FREE.
            if (keyboardView.licenseState.state != LicenseStateMachine.State.FREE && code == -2) {
                return

            }
            var keyCodes: IntArray? = null
            if (flags != -1) {
                if (k !is Keyboard.SwipingKey) {
                    // Twelve slots pre-filled with -1 leave any slot findNearestKey does not fill
                    // at -1; swiping keys and a flags value of -1 send null instead.
                    keyCodes = IntArray(12)
                    java.util.Arrays.fill(keyCodes, -1)
                    keyboardView.findNearestKey(code, flags, keyCodes, modifiers)
                }
            }
            keyboardView.actionListener.onKey(code, keyCodes)
            keyboardView.actionListener.onRelease(code)
        }

}
