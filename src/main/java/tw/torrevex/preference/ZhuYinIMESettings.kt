/*
 * Holds every keyboard, colour, sound, voice, licence and theme setting as plain fields, each read
 * once from the given SharedPreferences by the field initializers when an instance is built. The
 * private helpers turn a resource id into its key string and read a boolean, float, list choice or
 * string set under it. save() writes the persisted fields back through one editor, so a change
 * made to a field reaches the preferences only after some save() call. The companion keeps one
 * shared instance; initInstance replaces it with a fresh one read from the preferences, so unsaved
 * field changes on the old object are not carried over.
 */
package tw.torrevex.preference

import android.content.Context
import android.content.SharedPreferences
import tw.torrevex.core.R
import unnamed.SettingsProvider

/**
 * The settings singleton. Values are loaded from the default SharedPreferences when it is made,
 * under the keys of the pref_* strings (list choices are stored as strings, as ListPreference
 * keeps them), and save() writes them back. Voice settings use the voice screen's own keys.
 */
class ZhuYinIMESettings(@JvmField val context: Context, @JvmField val mSharedPref: SharedPreferences) : SettingsProvider {

    // Keyboard and typing
    @JvmField var keyboardLayout = listValue(R.string.pref_keyboard_layout, 1)
    @JvmField var hardKeyboardLayout = listValue(R.string.pref_hard_keyboard_layout, 1)
    /**
     * Stored as plain ints under literal keys; the keyboard type dialog sets both to the same
     * chosen type on confirm.
     */
    @JvmField var layoutPortrait = mSharedPref.getInt("layout_portrait", 1)
    @JvmField var layoutLandscape = mSharedPref.getInt("layout_landscape", 1)
    /**
     * Flipped and saved by trySwitchToNextPhoneticKeyboard.
     */
    @JvmField var reversedPhoneLayout = mSharedPref.getBoolean("reversed_phone_layout", false)
    /** One '1' or '0' per keyboard (Zhuyin, English, symbols, numbers, smileys): shift locked. */
    @JvmField var mKeyboardsLockMode = StringBuilder(mSharedPref.getString("keyboards_lock_mode", "00000")!!)
    @JvmField var fixedNumberRow = bool(R.string.pref_fixed_number_row, false)
    @JvmField var autoCaps = bool(R.string.pref_auto_caps, true)
    @JvmField var useShiftMapForDigits = mSharedPref.getBoolean("use_shift_map_for_digits", false)
    @JvmField var composingArea = listValue(R.string.pref_composing_area, 1)
    @JvmField var startAssociationLength = listValue(R.string.pref_start_association_len, 4)
    @JvmField var showSuggestions = bool(R.string.pref_show_suggestions, true)
    @JvmField var showKeyPreview = bool(R.string.pref_show_key_preview, true)
    @JvmField var proximityCorrection = bool(R.string.pref_proximity_correction, false)
    @JvmField var swipeGestures: Set<String> = set(R.string.pref_swipe_behaviors, "swipe_left", "swipe_up", "swipe_down")
    @JvmField var fanKeyTypeSet: Set<String> = set(R.string.pref_fan_nodes, "fan_smiley", "fan_emoji", "fan_numeric", "fan_japanese")
    @JvmField var enabledButtons: Set<String> = set(R.string.pref_candidate_bar_buttons, "voice", "fanjian", "arrows")
    /** 1 writes Traditional, 2 Simplified. */
    @JvmField var fanJianMode = mSharedPref.getInt("fan_jian_mode", 1)
    @JvmField var fanAnimation = bool(R.string.pref_fan_animation, true)
    @JvmField var enableAllAnimationEffects = bool(R.string.pref_enable_all_animation_effects, true)
    @JvmField var phoneKeyboardHintShown = bool(R.string.pref_phone_keyboard_hint_shown, false)
    /** Keeps the five-character user phrases in memory (Dictionary.userPhrasesByPhonetic). */
    @JvmField var cacheUserPhrases = true
    /** Folder of the dictionary files; blank means the files folder. */
    @JvmField var dictionaryPath: String? = mSharedPref.getString("dictionary_path", null)
    /** 1 when the user phrases are kept on external storage. */
    @JvmField var phraseLocation = mSharedPref.getInt(key(R.string.pref_phrases_to_sd), 0)

    // Keyboard sizes in pixels; 0 until the user sets them, then the keyboard's own default applies.
    var portraitKeyboardHeight = mSharedPref.getInt("portrait_keyboard_height", 0)
    var landscapeKeyboardHeight = mSharedPref.getInt("landscape_keyboard_height", 0)
    /** The bottom offset that the height pane's bottom splitter sets (KeyboardHeightClickListener). */
    @JvmField var portraitHeight = mSharedPref.getInt("portrait_bottom", 0)
    @JvmField var landscapeHeight = mSharedPref.getInt("landscape_bottom", 0)
    /**
     * Set together with the heights by the two save...KeyboardHeight methods.
     */
    @JvmField var portraitFullscreen = mSharedPref.getBoolean("portrait_fullscreen", false)
    @JvmField var landscapeFullscreen = mSharedPref.getBoolean("landscape_fullscreen", false)

    // Colours chosen by the user, as hue, saturation and brightness.
    @JvmField var colorChooserGrayscaleMode = bool(R.string.pref_color_chooser_grayscale_mode, false)
    /**
     * Each colour is three floats under separate keys; with these defaults the button is pale
     * (saturation 0.2, brightness 0.9) and its text a near-black grey (saturation 0, brightness
     * 0.1).
     */
    @JvmField var userButtonColorH = float(R.string.pref_user_defined_button_color_h, 0.6f)
    @JvmField var userButtonColorS = float(R.string.pref_user_defined_button_color_s, 0.2f)
    @JvmField var userButtonColorB = float(R.string.pref_user_defined_button_color_b, 0.9f)
    @JvmField var userButtonTextColorH = float(R.string.pref_user_defined_button_text_color_h, 0f)
    @JvmField var userButtonTextColorS = float(R.string.pref_user_defined_button_text_color_s, 0f)
    @JvmField var userButtonTextColorB = float(R.string.pref_user_defined_button_text_color_b, 0.1f)
    @JvmField var userKeyboardBackgroundColorH = float(R.string.pref_user_defined_keyboard_background_color_h, 0.6f)
    @JvmField var userKeyboardBackgroundColorS = float(R.string.pref_user_defined_keyboard_background_color_s, 0.1f)
    @JvmField var userKeyboardBackgroundColorB = float(R.string.pref_user_defined_keyboard_background_color_b, 0.7f)
    @JvmField var userCandidateTextColorH = float(R.string.pref_user_defined_candidate_text_color_h, 0f)
    @JvmField var userCandidateTextColorS = float(R.string.pref_user_defined_candidate_text_color_s, 0f)
    @JvmField var userCandidateTextColorB = float(R.string.pref_user_defined_candidate_text_color_b, 0.1f)

    // Key sound and vibration
    @JvmField var volume = mSharedPref.getInt(key(R.string.pref_sound_volume), 0)
    /**
     * Both default to 0; volume uses a resource key and vibration a literal one, and save() writes
     * each under the same key it is read from.
     */
    @JvmField var vibrateDuration = mSharedPref.getInt("vibrate_duration", 0)
    /**
     * The default is the text of the standard-sound string resource, so it follows the resources
     * in use when the instance is built.
     */
    @JvmField var soundName: String? = mSharedPref.getString("sound_name", context.getString(R.string.pref_sound_name_standard))

    // Voice input
    @JvmField var openaiApiKey: String? = mSharedPref.getString("openai_api_key", null)
    @JvmField var useOpenaiWhisper = mSharedPref.getBoolean("use_openai_whisper", false)
    @JvmField var whisperModel: String? = mSharedPref.getString("whisper_model", "whisper-1")
    @JvmField var whisperLanguage: String? = mSharedPref.getString("whisper_language", "zh")
    @JvmField var whisperPrompt: String? = mSharedPref.getString("whisper_prompt", "這是一段繁體中文的語音轉錄。")
    /**
     * This key is written back under the same literal, case included, in save(); the default is
     * the BCP 47 tag for Mandarin in Traditional script as used in Taiwan.
     */
    @JvmField var voiceInputLanguage: String? = mSharedPref.getString("VoiceRecognitionLanguage", "cmn-Hant-TW")
    @JvmField var voiceRecordingMethod: String? = mSharedPref.getString("voice_recording_method", "toggle")
    @JvmField var isAiRefinerEnabled = mSharedPref.getBoolean("ai_refiner_enabled", false)
    @JvmField var aiRefinerModel: String? = mSharedPref.getString("ai_refiner_model", "gpt-4o-mini")
    @JvmField var aiRefinerPrompt: String? = mSharedPref.getString("ai_refiner_prompt", DEFAULT_REWRITE_PROMPT)
    /**
     * The built-in prompt, which stays available after aiRefinerPrompt has been changed.
     */
    @JvmField val defaultRewritePrompt = DEFAULT_REWRITE_PROMPT

    // Licence, version and notices
    @JvmField var deviceId: String? = mSharedPref.getString("device_id", null)
    /** Set only to keep the restricted features locked whatever the licence says. */
    @JvmField var forceRestricted = false
    /** Which of the four upsell messages comes next. */
    @JvmField var infoLoop = mSharedPref.getInt(key(R.string.pref_info_loop), 0)
    @JvmField var versionState = mSharedPref.getInt(key(R.string.pref_version_state), 0)
    @JvmField var versionNumber: String? = mSharedPref.getString(key(R.string.pref_version_number), "")
    /** Whether the extension is switched on. */
    @JvmField var enabled = true
    /**
     * The activity's initializeAds returns at once while this is false.
     */
    @JvmField var showAd = bool(R.string.pref_show_ad, true)

    /** The name of the keyboard theme (a theme_name of assets/themes/themes.json). */
    @JvmField var themeName: String = mSharedPref.getString(key(R.string.pref_keyboard_color), "預設")!!
    /**
     * Made with the instance and kept for its lifetime; applyTheme reloads this one object rather
     * than replacing it.
     */
    private val theme = KeyboardTheme(context)
    /** The theme named by themeName, loaded when it is first read. */
    val mKeyboardTheme: KeyboardTheme
        get() {
            // Loads on a read while the theme object's own name is empty; every read returns the
            // same object, so a holder of it also sees later applyTheme loads.
            if (theme.themeName.isEmpty()) applyTheme(themeName)
            return theme
        }

    /**
     * Same object as mKeyboardTheme, with the same first-read load.
     */
    fun getKeyboardTheme() = mKeyboardTheme

    /** Loads the named theme (the first listed when the name is unknown) into the keyboard theme. */
    fun applyTheme(name: String) {
        // themes.json is read and parsed again on each call.
        val themes = PreferenceUtil.loadThemes(context)
        // An unknown name falls back to the first listed theme, e.g. a saved name that no longer
        // appears in the list; an empty list makes themes[0] throw.
        val entry = themes.firstOrNull { it.theme_name == name } ?: themes[0]
        // themeName takes the entry's name, so after a fallback the next save() stores the first
        // theme's name instead of the unknown one.
        themeName = entry.theme_name
        // Both steps act on the one theme object, in this order: resetDrawables, then the new
        // file's contents.
        theme.resetDrawables()
        theme.loadTheme(PreferenceUtil.loadTheme(context, entry.json_file_name))
    }

    fun setThemeName(name: String) {
        // applyTheme alone changes only memory; this also persists the name.
        applyTheme(name)
        save()
    }

    /**
     * Keys are the texts of string resources, so a key read here and one written in save() match
     * only if both use the same resource id.
     */
    fun getPreferenceKey(resId: Int): String = context.getString(resId)

    private fun key(resId: Int) = getPreferenceKey(resId)
    /**
     * getBoolean and getFloat throw ClassCastException when the key holds another type, so save()
     * must write each key with the matching put method.
     */
    private fun bool(resId: Int, default: Boolean) = mSharedPref.getBoolean(key(resId), default)
    private fun float(resId: Int, default: Float) = mSharedPref.getFloat(key(resId), default)
    /**
     * List choices are strings: "3" gives 3, a missing key gives default.toString() which parses
     * back to the default, and a value that is not a number gives the default too.
     */
    private fun listValue(resId: Int, default: Int) =
        mSharedPref.getString(key(resId), default.toString())?.toIntOrNull() ?: default
    /**
     * The set from getStringSet must not be modified, so it is copied into a new HashSet the field
     * owns; the default names are used when the key is absent.
     */
    private fun set(resId: Int, vararg default: String): Set<String> =
        HashSet(mSharedPref.getStringSet(key(resId), default.toSet()) ?: default.toSet())

    fun isReversedPhoneLayout() = reversedPhoneLayout

    /** The phone keyboard's other key order (reversed or not) is chosen and saved. */
    fun trySwitchToNextPhoneticKeyboard() {
        // Each call flips the order and saves at once, so two calls restore the first order.
        reversedPhoneLayout = !reversedPhoneLayout
        save()
    }

    /**
     * Keyboard height plus bottom offset: 600 and 40 give 640; both stay 0, and so the sum, until
     * the user sets them.
     */
    fun getPortraitInputHeight() = portraitKeyboardHeight + portraitHeight
    fun getLandscapeInputHeight() = landscapeKeyboardHeight + landscapeHeight

    /**
     * Stores the height, bottom offset and fullscreen flag in the fields first, so the save() call
     * at the end persists them with the rest.
     */
    fun savePortraitKeyboardHeight(height: Int, bottom: Int, maxFontSize: Int, fullscreen: Boolean) {
        portraitKeyboardHeight = height
        portraitHeight = bottom
        portraitFullscreen = fullscreen
        // The font size has no field here and save() never writes this key, so it is written with
        // its own editor before save() writes the rest.
        mSharedPref.edit().putInt(key(R.string.pref_font_size_weight_portrait), maxFontSize).apply()
        save()
    }

    /**
     * Same steps as the portrait version, under the landscape keys.
     */
    fun saveLandscapeKeyboardHeight(height: Int, bottom: Int, maxFontSize: Int, fullscreen: Boolean) {
        landscapeKeyboardHeight = height
        landscapeHeight = bottom
        landscapeFullscreen = fullscreen
        mSharedPref.edit().putInt(key(R.string.pref_font_size_weight_landscape), maxFontSize).apply()
        save()
    }

    /**
     * Each voice setter assigns its field and calls save(), which writes every setting, so any
     * other field changed without saving is written too.
     */
    fun setOpenAIApiKey(value: String?) { openaiApiKey = value; save() }
    fun setUseOpenaiWhisper(value: Boolean) { useOpenaiWhisper = value; save() }
    fun setWhisperModel(value: String?) { whisperModel = value; save() }
    fun setWhisperLanguage(value: String?) { whisperLanguage = value; save() }
    fun setWhisperPrompt(value: String?) { whisperPrompt = value; save() }
    fun setVoiceInputLanguage(value: String?) { voiceInputLanguage = value; save() }
    fun setVoiceRecordingMethod(value: String?) { voiceRecordingMethod = value; save() }
    fun setAiRefinerEnabled(value: Boolean) { isAiRefinerEnabled = value; save() }
    fun setAiRefinerModel(value: String?) { aiRefinerModel = value; save() }
    fun setAiRefinerPrompt(value: String?) { aiRefinerPrompt = value; save() }

    /** Writes every stored setting back to the preferences. */
    fun save() {
        // One editor collects all keys and apply() commits them to memory at once and to disk in
        // the background; putString with null removes the key, so a null dictionaryPath reads back
        // as the null default. cacheUserPhrases, forceRestricted and enabled are not written, so
        // each new instance starts them at their initializers.
        mSharedPref.edit()
            .putString(key(R.string.pref_keyboard_layout), keyboardLayout.toString())
            .putString(key(R.string.pref_hard_keyboard_layout), hardKeyboardLayout.toString())
            .putInt("layout_portrait", layoutPortrait)
            .putInt("layout_landscape", layoutLandscape)
            .putBoolean("reversed_phone_layout", reversedPhoneLayout)
            .putString("keyboards_lock_mode", mKeyboardsLockMode.toString())
            .putBoolean(key(R.string.pref_fixed_number_row), fixedNumberRow)
            .putBoolean(key(R.string.pref_auto_caps), autoCaps)
            .putBoolean("use_shift_map_for_digits", useShiftMapForDigits)
            .putString(key(R.string.pref_composing_area), composingArea.toString())
            .putString(key(R.string.pref_start_association_len), startAssociationLength.toString())
            .putBoolean(key(R.string.pref_show_suggestions), showSuggestions)
            .putBoolean(key(R.string.pref_show_key_preview), showKeyPreview)
            .putBoolean(key(R.string.pref_proximity_correction), proximityCorrection)
            .putStringSet(key(R.string.pref_swipe_behaviors), swipeGestures)
            .putStringSet(key(R.string.pref_fan_nodes), fanKeyTypeSet)
            .putStringSet(key(R.string.pref_candidate_bar_buttons), enabledButtons)
            .putInt("fan_jian_mode", fanJianMode)
            .putBoolean(key(R.string.pref_fan_animation), fanAnimation)
            .putBoolean(key(R.string.pref_enable_all_animation_effects), enableAllAnimationEffects)
            .putBoolean(key(R.string.pref_phone_keyboard_hint_shown), phoneKeyboardHintShown)
            .putInt(key(R.string.pref_phrases_to_sd), phraseLocation)
            .putString("dictionary_path", dictionaryPath)
            .putInt("portrait_keyboard_height", portraitKeyboardHeight)
            .putInt("landscape_keyboard_height", landscapeKeyboardHeight)
            .putInt("portrait_bottom", portraitHeight)
            .putInt("landscape_bottom", landscapeHeight)
            .putBoolean("portrait_fullscreen", portraitFullscreen)
            .putBoolean("landscape_fullscreen", landscapeFullscreen)
            .putBoolean(key(R.string.pref_color_chooser_grayscale_mode), colorChooserGrayscaleMode)
            .putFloat(key(R.string.pref_user_defined_button_color_h), userButtonColorH)
            .putFloat(key(R.string.pref_user_defined_button_color_s), userButtonColorS)
            .putFloat(key(R.string.pref_user_defined_button_color_b), userButtonColorB)
            .putFloat(key(R.string.pref_user_defined_button_text_color_h), userButtonTextColorH)
            .putFloat(key(R.string.pref_user_defined_button_text_color_s), userButtonTextColorS)
            .putFloat(key(R.string.pref_user_defined_button_text_color_b), userButtonTextColorB)
            .putFloat(key(R.string.pref_user_defined_keyboard_background_color_h), userKeyboardBackgroundColorH)
            .putFloat(key(R.string.pref_user_defined_keyboard_background_color_s), userKeyboardBackgroundColorS)
            .putFloat(key(R.string.pref_user_defined_keyboard_background_color_b), userKeyboardBackgroundColorB)
            .putFloat(key(R.string.pref_user_defined_candidate_text_color_h), userCandidateTextColorH)
            .putFloat(key(R.string.pref_user_defined_candidate_text_color_s), userCandidateTextColorS)
            .putFloat(key(R.string.pref_user_defined_candidate_text_color_b), userCandidateTextColorB)
            .putInt(key(R.string.pref_sound_volume), volume)
            .putInt("vibrate_duration", vibrateDuration)
            .putString("sound_name", soundName)
            .putString("openai_api_key", openaiApiKey)
            .putBoolean("use_openai_whisper", useOpenaiWhisper)
            .putString("whisper_model", whisperModel)
            .putString("whisper_language", whisperLanguage)
            .putString("whisper_prompt", whisperPrompt)
            .putString("VoiceRecognitionLanguage", voiceInputLanguage)
            .putString("voice_recording_method", voiceRecordingMethod)
            .putBoolean("ai_refiner_enabled", isAiRefinerEnabled)
            .putString("ai_refiner_model", aiRefinerModel)
            .putString("ai_refiner_prompt", aiRefinerPrompt)
            .putString("device_id", deviceId)
            .putInt(key(R.string.pref_info_loop), infoLoop)
            .putInt(key(R.string.pref_version_state), versionState)
            .putString(key(R.string.pref_version_number), versionNumber)
            .putBoolean(key(R.string.pref_show_ad), showAd)
            .putString(key(R.string.pref_keyboard_color), themeName)
            .apply()
    }

    companion object {
        const val DEFAULT_REWRITE_PROMPT = "請修正以下語音轉錄文字的錯字與標點，保留原意，只輸出修正後的文字。"

        /**
         * Reading this before initInstance throws UninitializedPropertyAccessException;
         * isInitialized lets callers check first.
         */
        lateinit var instance: ZhuYinIMESettings

        /**
         * The settings activity checks this and builds the instance itself when nothing has made
         * it yet.
         */
        @JvmStatic
        fun isInitialized() = ::instance.isInitialized

        @JvmStatic
        fun initInstance(context: Context, sharedPreferences: SharedPreferences) {
            // Always builds a new object that rereads every key and loads the theme afresh on
            // first use; code holding the old object keeps its old values.
            instance = ZhuYinIMESettings(context, sharedPreferences)
        }
    }
}
