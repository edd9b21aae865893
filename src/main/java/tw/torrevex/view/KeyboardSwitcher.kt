/*
 * Chooses, builds and caches the keyboard that keyboardView shows for a given input mode,
 * variation and options. setInputMode is the entry point: it first sets or clears the shared
 * Keyboard.forcedWidth for the narrowed phone layout, then picks a branch by mode, builds the
 * matching keyboard only when its field is null, and hands it to keyboardView. Keyboards stay
 * cached until clearKeyboards nulls them, which also empties the view's sparseCache. keyboardView
 * must be assigned before setInputMode, isQwertyShowing or onLockKeyPressed runs, since each
 * dereferences it with !!.
 */
package tw.torrevex.view

import tw.torrevex.Environment
import tw.torrevex.ZhuYinIME
import tw.torrevex.core.R
import tw.torrevex.preference.ZhuYinIMESettings

open class KeyboardSwitcher(val ime: ZhuYinIME) {
    var normalQwerty: Keyboard? = null
    var imQwerty: Keyboard? = null
    var urlQwerty: Keyboard? = null
    var emailQwerty: Keyboard? = null
    var normalKeyboard: Keyboard? = null
    var imKeyboard: Keyboard? = null
    var phoneKeyboard: Keyboard? = null
    var phoneReversedKeyboard: Keyboard? = null
    var phoneSymbolsKeyboard: Keyboard? = null
    var symbolsKeyboard: Keyboard? = null
    var symbolsFullKeyboard: Keyboard? = null
    var numbersKeyboard: Keyboard? = null
    var smileysKeyboard: Keyboard? = null
    var japaneseKeyboard: Keyboard? = null
    /**
     * These layout ids can be replaced, but a new id only takes effect once the matching keyboard
     * field is null again, for example after clearKeyboards.
     */
    var symbolsXml = R.xml.kbd_symbols
    var symbolsFullXml = R.xml.kbd_symbols_full
    var numbersXml = R.xml.kbd_numbers
    var smileysXml = R.xml.kbd_smileys
    var japaneseXml = R.xml.kbd_japanese

    var mode: Int = 0
    var variation: Int = 0
    var options: Int = 0

    var keyboardView: KeyboardView? = null

    /**
     * The layout preference for the current orientation picks 1, 2 or 3, and keyboardLayout 1 picks
     * daqian over yitian. Any other layout value falls back to kbd_daqian. With the fixed number
     * row on, the keyboard is built in the mode that keeps the layout's number row, its rows share
     * the height the keyboard has without it, and only the number row is the top edge.
     */
    fun createKeyboard(mode: Int): Keyboard {
        val pref = ZhuYinIMESettings.instance
        val variant = pref.keyboardLayout == 1
        val env = Environment.getInstance()
        val layout = if (env.isLandscape(ime)) pref.layoutLandscape else pref.layoutPortrait
        val id = when (layout) {
            1 -> if (variant) R.xml.kbd_daqian else R.xml.kbd_yitian
            2 -> if (variant) R.xml.kbd_daqian_swipe_2x5 else R.xml.kbd_yitian_swipe_2x5
            3 -> if (variant) R.xml.kbd_daqian_real else R.xml.kbd_yitian_real
            else -> R.xml.kbd_daqian
        }
        val keyboard = Keyboard(ime, id, if (pref.fixedNumberRow) R.id.mode_number_row else mode, false)
        if (pref.fixedNumberRow) {
            // The first key with a positive y marks the end of the number row, so its y is that
            // row's height; a layout with no such key makes first throw NoSuchElementException.
            val numberRowHeight = keyboard.keys.first { it.y > 0 }.y
            // Example: totalHeight 1000 and a number row of 200 give scale 0.8. A key at y 200
            // with height 200 moves to y 160 with height 160, the number row shrinks to 160, and
            // totalHeight becomes 800.
            val scale = (keyboard.totalHeight - numberRowHeight).toFloat() / keyboard.totalHeight
            for (key in keyboard.keys) {
                // Keys below the number row lose bit 4 of edgeFlags, the top-edge flag the KDoc
                // refers to, while keys at y 0 keep it.
                if (key.y > 0) key.edgeFlags = key.edgeFlags and 4.inv()
                key.y = (key.y * scale).toInt()
                key.height = (key.height * scale).toInt()
            }
            keyboard.totalHeight -= numberRowHeight
        }
        return keyboard
    }

    /**
     * Dropping every cached keyboard makes the next setInputMode rebuild each one from the current
     * preferences, layout ids and forcedWidth; the xml id fields are left unchanged.
     */
    fun clearKeyboards() {
        normalQwerty = null
        imQwerty = null
        urlQwerty = null
        emailQwerty = null
        normalKeyboard = null
        imKeyboard = null
        phoneKeyboard = null
        phoneReversedKeyboard = null
        phoneSymbolsKeyboard = null
        symbolsKeyboard = null
        symbolsFullKeyboard = null
        numbersKeyboard = null
        smileysKeyboard = null
        japaneseKeyboard = null

        // clear keyboard cache
        keyboardView?.sparseCache?.clear()
    }

    fun setInputMode(mode: Int, variation: Int, options: Int) {
        this.mode = mode
        this.variation = variation
        this.options = options

        val env = Environment.getInstance()
        val isLandscape = env.isLandscape(ime)
        val kv = keyboardView!!

        // narrow the phone keyboard and center it
        if (mode == 4 && !isLandscape) {
            // Example with density 2 and a 1080 px screen: 55% is 594, capped at 500dp (1000)
            // stays 594, floored at 380dp (760) gives 760. Offset is (1080 - 760) / 2 = 160. A
            // screen narrower than 380dp keeps its own width.
            val screenWidth = env.screenWidth
            val density = ime.resources.displayMetrics.density
            val clampedWidth = maxOf(
                minOf((380 * density).toInt(), screenWidth),
                minOf((density * 500).toInt(), (screenWidth * 0.55f).toInt())
            )
            val offset = (screenWidth - clampedWidth) / 2
            // Keyboard.forcedWidth is shared by all keyboards, so when the narrowed width changes,
            // the three cached phone keyboards are dropped and get built again under the new
            // width.
            if (Keyboard.forcedWidth != clampedWidth) {
                phoneKeyboard = null
                phoneReversedKeyboard = null
                phoneSymbolsKeyboard = null
                Keyboard.forcedWidth = clampedWidth
            }
            kv.setPhoneKeyboardNarrowMode(offset)
        } else {
            // Outside narrowed phone mode, a nonzero forcedWidth means cached keyboards may have
            // been built narrow, so all of them and the view cache are cleared before the width
            // returns to 0; when it is already 0 the caches are kept.
            if (Keyboard.forcedWidth != 0) {
                clearKeyboards()
                Keyboard.forcedWidth = 0
            }
            kv.setPhoneKeyboardNarrowMode(0)
        }

        // The view's current keyboard is the fallback: a mode with no branch below, such as 3,
        // keeps it and only has its ime options applied again.
        var keyboard: Keyboard = kv.getKeyboard()
        val pref = ZhuYinIMESettings.instance

        // Preview follows the preference here, and the phone branch turns it off again afterwards,
        // so this call must stay before the when.
        kv.setPreviewEnabled(pref.showKeyPreview)

        when (mode) {
            // Each qwerty variant is built once from kbd_qwerty with its own mode id and gets
            // initShiftKey only at creation; variations 4, 2 and 3 have their own instances, and
            // every other variation shares normalQwerty.
            1 -> {
                when (variation) {
                    4 -> {
                        if (imQwerty == null) {
                            imQwerty = Keyboard(ime, R.xml.kbd_qwerty, R.id.mode_im, false)
                            imQwerty!!.initShiftKey()
                        }
                        keyboard = imQwerty!!
                    }

                    2 -> {
                        if (urlQwerty == null) {
                            urlQwerty = Keyboard(ime, R.xml.kbd_qwerty, R.id.mode_url, false)
                            urlQwerty!!.initShiftKey()
                        }
                        keyboard = urlQwerty!!
                    }

                    3 -> {
                        if (emailQwerty == null) {
                            emailQwerty = Keyboard(ime, R.xml.kbd_qwerty, R.id.mode_email, false)
                            emailQwerty!!.initShiftKey()
                        }
                        keyboard = emailQwerty!!
                    }

                    else -> {
                        if (normalQwerty == null) {
                            normalQwerty = Keyboard(ime, R.xml.kbd_qwerty, R.id.mode_normal, false)
                            normalQwerty!!.initShiftKey()
                        }
                        keyboard = normalQwerty!!
                    }
                }
                ime.isZhuYinKeyboard = false
            }

            // Only this branch builds through createKeyboard and sets isZhuYinKeyboard to true;
            // each other branch of this when sets it to false.
            2 -> {
                when (variation) {
                    4 -> {
                        if (imKeyboard == null) {
                            imKeyboard = createKeyboard(R.id.mode_im)
                        }
                        keyboard = imKeyboard!!
                    }

                    else -> {
                        if (normalKeyboard == null) {
                            normalKeyboard = createKeyboard(R.id.mode_normal)
                        }
                        keyboard = normalKeyboard!!
                    }
                }
                ime.isZhuYinKeyboard = true
            }

            4 -> {
                val useReversed = pref.isReversedPhoneLayout()
                if (useReversed) {
                    if (phoneReversedKeyboard == null) {
                        phoneReversedKeyboard = Keyboard(ime, R.xml.kbd_phone_reversed)
                    }
                    keyboard = phoneReversedKeyboard!!
                } else {
                    if (phoneKeyboard == null) {
                        phoneKeyboard = Keyboard(ime, R.xml.kbd_phone)
                    }
                    keyboard = phoneKeyboard!!
                }
                kv.setPhoneKeyboard(if (useReversed) phoneReversedKeyboard else phoneKeyboard)
                if (phoneSymbolsKeyboard == null) {
                    phoneSymbolsKeyboard = Keyboard(ime, R.xml.kbd_phone_symbols)
                }
                kv.setPreviewEnabled(false)
                ime.isZhuYinKeyboard = false
            }

            5 -> {
                if (symbolsKeyboard == null) {
                    symbolsKeyboard = Keyboard(ime, symbolsXml)
                }
                keyboard = symbolsKeyboard!!
                // mKeyboardsLockMode holds one character per keyboard, with indexes 0 to 4 for
                // modes 5 to 9, and '1' turns the toggle key on; a shorter string throws
                // StringIndexOutOfBoundsException.
                val lock = pref.mKeyboardsLockMode[0] == '1'
                keyboard.toggleKey?.on = lock
                ime.isZhuYinKeyboard = false
            }

            6 -> {
                if (symbolsFullKeyboard == null) {
                    symbolsFullKeyboard = Keyboard(ime, symbolsFullXml)
                }
                keyboard = symbolsFullKeyboard!!
                val lock = pref.mKeyboardsLockMode[1] == '1'
                keyboard.toggleKey?.on = lock
                ime.isZhuYinKeyboard = false
            }

            7 -> {
                if (numbersKeyboard == null) {
                    numbersKeyboard = Keyboard(ime, numbersXml)
                }
                keyboard = numbersKeyboard!!
                val lock = pref.mKeyboardsLockMode[2] == '1'
                keyboard.toggleKey?.on = lock
                ime.isZhuYinKeyboard = false
            }

            8 -> {
                if (smileysKeyboard == null) {
                    smileysKeyboard = Keyboard(ime, smileysXml)
                }
                keyboard = smileysKeyboard!!
                val lock = pref.mKeyboardsLockMode[3] == '1'
                keyboard.toggleKey?.on = lock
                ime.isZhuYinKeyboard = false
            }

            9 -> {
                if (japaneseKeyboard == null) {
                    japaneseKeyboard = Keyboard(ime, japaneseXml)
                }
                keyboard = japaneseKeyboard!!
                val lock = pref.mKeyboardsLockMode[4] == '1'
                keyboard.toggleKey?.on = lock
                ime.isZhuYinKeyboard = false
            }
        }

        // Options are applied on every call, cached keyboards included, so a reused keyboard takes
        // the current variation and options.
        kv.setKeyboard(keyboard)
        keyboard.setImeOptions(ime.resources, variation, options)

        val currentIme = ZhuYinIME.getInstance()
        // isQwertyShowing reads the keyboard set just above, so the running IME's shift lock is
        // carried onto a qwerty layout only after the switch.
        if (isQwertyShowing() && currentIme != null && currentIme.shiftLocked) {
            keyboard.updateShiftKey(currentIme.shiftLocked)
        }
    }

    /**
     * The checks compare identity with the cached fields, so after clearKeyboards this returns
     * false even if the view still holds an old qwerty instance.
     */
    fun isQwertyShowing(): Boolean {
        val keyboard = keyboardView!!.getKeyboard()
        return keyboard === normalQwerty || keyboard === imQwerty ||
                keyboard === urlQwerty || keyboard === emailQwerty
    }

    /**
     * Acts only while the symbols keyboard is shown. With a shift key it turns that key on and
     * moves shift state 0 to 1 with the shifted icon, leaving a higher state alone; without one it
     * sets shifted. Setting the same keyboard again lets the view take the change.
     */
    fun onLockKeyPressed() {
        val keyboard: Keyboard = keyboardView!!.getKeyboard()
        if (keyboard !== symbolsKeyboard)
            return
        val key = symbolsKeyboard!!.shiftKey
        if (key != null) {
            key.on = true
            if (symbolsKeyboard!!.shiftState == 0) {
                symbolsKeyboard!!.shiftState = 1
                key.icon = symbolsKeyboard!!.shiftedIcon
            }
        } else {
            symbolsKeyboard!!.shifted = true
        }
        keyboardView!!.setKeyboard(keyboard)
    }
}
