/*
 * Builds the voice input settings screen from an XML preference resource and keeps each control in
 * step with the shared ZhuYinIMESettings instance. onCreatePreferences finds the controls and
 * registers this fragment as their change listener. It also fills the AI refiner model list,
 * either from a SharedPreferences cache less than 24 hours old or from built-in defaults while a
 * background request lists chat models from the OpenAI API. onPreferenceChange checks each edit,
 * refreshes its summary and forwards it to a settings setter, while onResume pushes the stored
 * settings back into the controls. Network calls run on the IO dispatcher inside a main-thread
 * scope that onDestroy cancels, and fetched lists are cached before they replace the choices.
 */
package tw.torrevex.preference

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.openai.client.okhttp.OpenAIOkHttpClient
import com.openai.core.Timeout
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tw.torrevex.billing.Consts
import tw.torrevex.billing.LicenseStateMachine
import tw.torrevex.core.R
import unnamed.TaggedDispatcher

/**
 * Voice Input settings fragment
 * Contains OpenAI configuration, Whisper settings, and AI Refiner settings
 */
class ZhuYinIMEVoiceSettingsFragment : PreferenceFragmentCompat(), Preference.OnPreferenceChangeListener {
    /**
     * Coroutines started here resume on the main thread, so the model list can be updated directly
     * after withContext returns. SupervisorJob keeps one failed fetch from cancelling the others,
     * and onDestroy cancels the whole scope so pending fetches stop with the fragment.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Every control stays null until onCreatePreferences looks it up, and stays null if the XML
     * has no matching key, so each use below goes through a null-safe call.
     */
    private var apiKeyPref: EditTextPreference? = null
    private var useWhisperPref: SwitchPreferenceCompat? = null
    private var whisperModelPref: ListPreference? = null
    private var whisperLanguagePref: ListPreference? = null
    private var whisperPromptPref: EditTextPreference? = null
    private var voiceLanguagePref: ListPreference? = null
    private var voiceRecordingPref: ListPreference? = null
    private var aiRefinerEnabledPref: SwitchPreferenceCompat? = null
    private var aiRefinerModelPref: ListPreference? = null
    private var aiRefinerPromptPref: EditTextPreference? = null
    private var revertDefaultsPref: Preference? = null
    
    /**
     * Replaces the choices of a list preference with the given (display name, value) pairs and
     * keeps its current value valid. If the value is missing from the new list, it prefers exactly
     * gpt-4o-mini, then the first value containing mini, then the first value. For example, with
     * values gpt-4o and gpt-4.1-mini and a stored gpt-3.5, gpt-4.1-mini wins. Only the AI refiner
     * list is passed here, which is why the chosen fallback is written back as the refiner model.
     */
    private fun populateModelList(preference: ListPreference, models: List<Pair<String, String>>) {
        val displayNames = models.map { it.first }
        val values = models.map { it.second }
        
        preference.entries = displayNames.toTypedArray()
        preference.entryValues = values.toTypedArray()
        
        if (preference.value == null || !values.contains(preference.value)) {
            val fallbackModel = values.find { it == "gpt-4o-mini" }
                ?: values.find { it.contains("mini") }
                ?: values.firstOrNull()
            // On an empty list the fallback is null, so the value becomes null and nothing is
            // written to settings.
            preference.value = fallbackModel
            fallbackModel?.let { ZhuYinIMESettings.instance?.setAiRefinerModel(it) }
        }
        
        // The summary shows the display name of the selected value; with no match the index is -1
        // and the old summary stays.
        val index = preference.findIndexOfValue(preference.value)
        if (index >= 0) {
            preference.summary = preference.entries[index]
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any model fetch still running, so it cannot touch the preferences after the
        // fragment is gone.
        scope.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Saves the shared settings every time this screen leaves the foreground.
        ZhuYinIMESettings.instance?.save()
    }

    override fun onResume() {
        super.onResume()
        val activity = activity as? ZhuYinIMESettingsActivity
        activity?.setTitle(getString(R.string.pref_voice_input_settings_title))
        
        // The language lists come from the host activity; when it is not a
        // ZhuYinIMESettingsActivity or has no lists, the current entries are kept.
        val voiceLanguageCodes = activity?.voiceLanguageCodes
        val voiceLanguageDisplays = activity?.voiceLanguageDisplays
        if (voiceLanguageCodes != null && voiceLanguageDisplays != null) {
            applyVoiceLanguages(voiceLanguageCodes, voiceLanguageDisplays)
        }
        // Runs after applyVoiceLanguages so that the voice language lookup searches the freshly
        // installed entries.
        updateSummaries()
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Must come first: every findPreference call below reads from the hierarchy this inflates.
        setPreferencesFromResource(R.xml.voice_prefs, rootKey)

        // These keys must match the XML and the branches in onPreferenceChange; a mismatch leaves
        // the control null or its edits unsaved.
        apiKeyPref = findPreference("openai_api_key")
        useWhisperPref = findPreference("use_openai_whisper")
        whisperModelPref = findPreference("whisper_model")
        whisperLanguagePref = findPreference("whisper_language")
        whisperPromptPref = findPreference("whisper_prompt")
        voiceLanguagePref = findPreference("VoiceRecognitionLanguage")
        voiceRecordingPref = findPreference("voice_recording_method")
        aiRefinerEnabledPref = findPreference("ai_refiner_enabled")
        aiRefinerModelPref = findPreference("ai_refiner_model")
        aiRefinerPromptPref = findPreference("ai_refiner_prompt")
        revertDefaultsPref = findPreference(getString(R.string.pref_voice_revert_defaults_key))
        
        // Dynamically load AI Refiner models if API key is available
        aiRefinerModelPref?.let { modelPref ->
            // Try to get cached models first
            val prefs = context?.getSharedPreferences("openai_models_cache", Context.MODE_PRIVATE)
            // A missing timestamp reads as 0, which is always more than 24 hours ago, so the cache
            // is ignored until a fetch has written it.
            val cachedTimestamp = prefs?.getLong("cache_timestamp", 0) ?: 0L
            val currentTime = System.currentTimeMillis()

            // Check if cache is at most 24 hours old
            val cachedModels: List<Pair<String, String>> =
                if (currentTime - cachedTimestamp <= 86400000) { // 24 hours in milliseconds
                    val cachedList = prefs?.getString("cached_chat_models", null)
                    if (cachedList == null) {
                        emptyList()
                    } else {
                        try {
                            // The cache is one comma-joined string of model ids, and each id
                            // serves as both display name and value. For example, gpt-4o,o3-mini
                            // gives two pairs, and an empty string yields an empty list after the
                            // filter.
                            cachedList.split(",").filter { it.isNotEmpty() }.map { model ->
                                model to model
                            }
                        } catch (e: Exception) {
                            emptyList()
                        }
                    }
                } else {
                    emptyList()
                }
            
            // A non-empty cache result is used as is, and no network request is made in this
            // branch.
            if (cachedModels.isNotEmpty()) {
                // Use cached models
                populateModelList(modelPref, cachedModels)
                Log.d("VoiceSettingsFragment", "Get models from cache")
            } else {
                // Start with default models immediately, keeping the stored model selectable
                val storedModel = ZhuYinIMESettings.instance?.aiRefinerModel
                // The stored model is set as the value before populating and is appended to the
                // defaults when absent from them, so populateModelList keeps it rather than
                // falling back. For example, a stored o3-mini yields the four defaults plus
                // o3-mini.
                if (!storedModel.isNullOrEmpty()) modelPref.value = storedModel
                populateModelList(
                    modelPref,
                    if (storedModel.isNullOrEmpty() || defaultModels.any { it.second == storedModel }) defaultModels
                    else defaultModels + (storedModel to storedModel)
                )
                
                // Fetch models from API in background if API key is available
                val apiKey = ZhuYinIMESettings.instance?.openaiApiKey
                // Without a key only the defaults are shown; the list is refreshed later when a
                // key is entered in onPreferenceChange.
                if (!apiKey.isNullOrEmpty()) {
                    scope.launch {
                        try {
                            // The request runs on the IO dispatcher, and the filtered list is
                            // handed back to the main-thread coroutine.
                            val models = withContext(Dispatchers.IO) {
                                // Each fetch builds its own client with 30-second connect, request
                                // and read timeouts, and closes it in the finally block even when
                                // listing fails.
                                val client = OpenAIOkHttpClient.builder().fromEnv()
                                    .apiKey(apiKey)
                                    .timeout(
                                        Timeout.builder()
                                            .connect(Duration.ofSeconds(30))
                                            .request(Duration.ofSeconds(30))
                                            .read(Duration.ofSeconds(30))
                                            .build()
                                    )
                                    .build()
                                
                                try {
                                    val modelResponse = client.models().list()
                                    // Keeps ids with a gpt-, o1-, o3 or o4 prefix that contain
                                    // none of the excluded substrings and do not end in a hyphen,
                                    // four digits, hyphen, two digits, hyphen, two digits. For
                                    // example, gpt-4o-mini and o3-mini pass, gpt-4o-audio-preview
                                    // fails on audio, and a bare o1 fails because its prefix check
                                    // needs the hyphen. Survivors are ordered newest first by
                                    // creation time, and each id becomes both display name and
                                    // value.
                                    modelResponse.data()
                                        .filter { model ->
                                            val modelId = model.id()
                                            // Only include chat-capable models and exclude non-chat models
                                            val isValidChatModel = (
                                                modelId.startsWith("gpt-") || 
                                                modelId.startsWith("o1-") || 
                                                modelId.startsWith("o3") || 
                                                modelId.startsWith("o4")
                                            ) &&
                                            !modelId.contains("instruct") &&  // Exclude instruct models
                                            !modelId.contains("codex") &&     // Exclude codex models
                                            !modelId.contains("-pro") &&      // Exclude pro models
                                            !modelId.contains("text-") &&     // Exclude text completion models
                                            !modelId.contains("davinci") &&   // Exclude davinci models
                                            !modelId.contains("curie") &&     // Exclude curie models
                                            !modelId.contains("babbage") &&   // Exclude babbage models
                                            !modelId.contains("ada") &&       // Exclude ada models
                                            !modelId.contains("realtime") &&  // Exclude realtime models
                                            !modelId.contains("audio") &&     // Exclude audio models
                                            !modelId.contains("tts") &&       // Exclude text-to-speech models
                                            !modelId.contains("search") &&    // Exclude search-specific models
                                            !modelId.contains("transcribe") && // Exclude transcription models
                                            !modelId.contains("image") &&     // Exclude image models
                                            !modelId.contains("-latest") &&   // Exclude -latest versions
                                            !modelId.contains("-preview") &&  // Exclude preview versions
                                            !modelId.matches(Regex(".*-\\d{4}-\\d{2}-\\d{2}$")) // Exclude dated versions like -2024-08-06
                                            
                                            if (!isValidChatModel) {
                                                Log.d("VoiceSettingsFragment", "Filtered out model: $modelId")
                                            }
                                            isValidChatModel
                                        }
                                        .sortedByDescending { it.created() }
                                        .map { model ->
                                            model.id() to model.id()
                                        }
                                } finally {
                                    client.close()
                                }
                            }
                            
                            // An empty result leaves both the cache and the list untouched, so the
                            // defaults remain.
                            if (models.isNotEmpty()) {
                                // Cache the models
                                context?.getSharedPreferences("openai_models_cache", Context.MODE_PRIVATE)?.edit()?.apply {
                                    putString("cached_chat_models", models.map { it.first }.joinToString(","))
                                    putLong("cache_timestamp", System.currentTimeMillis())
                                    apply()
                                }
                                
                                // Because the list is newest first, the fallback inside
                                // populateModelList picks gpt-4o-mini if listed, otherwise the
                                // newest id containing mini.
                                populateModelList(modelPref, models)
                                Log.d("VoiceSettingsFragment", "Fetched ${models.size} models from OpenAI API")
                            }
                        } catch (e: Exception) {
                            // Keep the current model list on failure
                            Log.e("VoiceSettingsFragment", "Failed to fetch models from OpenAI API", e)
                        }
                    }
                }
            }
        }
        
        revertDefaultsPref?.onPreferenceClickListener =
            TaggedDispatcher(this, 16)

        // One listener serves every control and tells them apart by key in onPreferenceChange.
        apiKeyPref?.onPreferenceChangeListener = this
        useWhisperPref?.onPreferenceChangeListener = this
        whisperModelPref?.onPreferenceChangeListener = this
        whisperLanguagePref?.onPreferenceChangeListener = this
        whisperPromptPref?.onPreferenceChangeListener = this
        voiceLanguagePref?.onPreferenceChangeListener = this
        voiceRecordingPref?.onPreferenceChangeListener = this
        aiRefinerEnabledPref?.onPreferenceChangeListener = this
        aiRefinerModelPref?.onPreferenceChangeListener = this
        aiRefinerPromptPref?.onPreferenceChangeListener = this
    }

    /**
     * Returning true lets the preference store the new value; false rejects it and leaves the
     * control unchanged. Each known key is cast to the type its control produces, the summary is
     * refreshed from the entries, and the value goes to the matching setter on ZhuYinIMESettings.
     */
    override fun onPreferenceChange(preference: Preference, newValue: Any): Boolean {
        val activity = activity as? ZhuYinIMESettingsActivity
        // With no settings instance, or a preference without a key, the change is accepted but
        // nothing is stored.
        val settings = ZhuYinIMESettings.instance ?: return true
        return when (preference.key ?: return true) {
            "openai_api_key" -> {
                val newKey = newValue as String
                // An empty key restores the hint text, and any other key is masked.
                apiKeyPref?.summary = if (newKey.isEmpty())
                    context?.getString(R.string.pref_openai_api_key_summary)
                else
                    "********" // Don't show actual API key in summary
                settings.setOpenAIApiKey(newKey)
                
                // Update available models when API key changes
                if (newKey.isNotEmpty()) {
                    // The control is copied to a local so the coroutine works on the control
                    // captured at the time of the change. This fetch ignores the cache age, so a
                    // new key always refreshes the list, while an emptied key starts no fetch and
                    // keeps the current list.
                    val modelPref = aiRefinerModelPref
                    modelPref?.let { localModelPref ->
                        scope.launch {
                            try {
                                val models = withContext(Dispatchers.IO) {
                                    val client = OpenAIOkHttpClient.builder().fromEnv()
                                        .apiKey(newKey)
                                        .timeout(
                                            Timeout.builder()
                                                .connect(Duration.ofSeconds(30))
                                                .request(Duration.ofSeconds(30))
                                                .read(Duration.ofSeconds(30))
                                                .build()
                                        )
                                        .build()
                                    
                                    try {
                                        val modelResponse = client.models().list()
                                        modelResponse.data()
                                            .filter { model ->
                                                val modelId = model.id()
                                                // Only include chat-capable models and exclude non-chat models
                                                val isValidChatModel = (
                                                    modelId.startsWith("gpt-") || 
                                                    modelId.startsWith("o1-") || 
                                                    modelId.startsWith("o3") || 
                                                    modelId.startsWith("o4")
                                                ) &&
                                                !modelId.contains("instruct") &&  // Exclude instruct models
                                                !modelId.contains("codex") &&     // Exclude codex models
                                                !modelId.contains("-pro") &&      // Exclude pro models
                                                !modelId.contains("text-") &&     // Exclude text completion models
                                                !modelId.contains("davinci") &&   // Exclude davinci models
                                                !modelId.contains("curie") &&     // Exclude curie models
                                                !modelId.contains("babbage") &&   // Exclude babbage models
                                                !modelId.contains("ada") &&       // Exclude ada models
                                                !modelId.contains("realtime") &&  // Exclude realtime models
                                                !modelId.contains("audio") &&     // Exclude audio models
                                                !modelId.contains("tts") &&       // Exclude text-to-speech models
                                                !modelId.contains("search") &&    // Exclude search-specific models
                                                !modelId.contains("transcribe") && // Exclude transcription models
                                                !modelId.contains("image") &&     // Exclude image models
                                                !modelId.contains("-latest") &&   // Exclude -latest versions
                                                !modelId.contains("-preview") &&  // Exclude preview versions
                                                !modelId.matches(Regex(".*-\\d{4}-\\d{2}-\\d{2}$")) // Exclude dated versions like -2024-08-06
                                                
                                                if (!isValidChatModel) {
                                                    Log.d("VoiceSettingsFragment", "Filtered out model: $modelId")
                                                }
                                                isValidChatModel
                                            }
                                            .sortedByDescending { it.created() }
                                            .map { model ->
                                                model.id() to model.id()
                                            }
                                    } finally {
                                        client.close()
                                    }
                                }
                                
                                // Only a non-empty list replaces the cache and the choices.
                                if (models.isNotEmpty()) {
                                    // Cache the models
                                    context?.getSharedPreferences("openai_models_cache", Context.MODE_PRIVATE)?.edit()?.apply {
                                        putString("cached_chat_models", models.map { it.first }.joinToString(","))
                                        putLong("cache_timestamp", System.currentTimeMillis())
                                        apply()
                                    }
                                    
                                    populateModelList(localModelPref, models)
                                    Log.d("VoiceSettingsFragment", "Fetched ${models.size} models from OpenAI API")
                                }
                            } catch (e: Exception) {
                                Log.e("VoiceSettingsFragment", "Failed to fetch models from OpenAI API", e)
                            }
                        }
                    }
                }
                true
            }
            "use_openai_whisper" -> {
                val isEnabled = newValue as Boolean
                // Turning the switch on under a free license asks the activity for the license
                // flow and returns false, so the switch stays off. Turning it off, or turning it
                // on without a host activity, saves the value.
                if (activity != null && LicenseStateMachine.getInstance().isFree && isEnabled) {
                    activity.requestLicenseControl(Consts.getBackupLabelRes())
                    false
                } else {
                    settings.setUseOpenaiWhisper(isEnabled)
                    true
                }
            }
            "whisper_model" -> {
                val value = newValue as String
                // A value not among the entries gives -1, so the summary stays as it was while the
                // value is still saved.
                val index = whisperModelPref?.findIndexOfValue(value) ?: -1
                if (index >= 0) {
                    whisperModelPref?.let { it.summary = it.entries?.get(index) }
                }
                settings.setWhisperModel(value)
                true
            }
            "whisper_language" -> {
                val value = newValue as String
                val index = whisperLanguagePref?.findIndexOfValue(value) ?: -1
                if (index >= 0) {
                    whisperLanguagePref?.let { it.summary = it.entries?.get(index) }
                }
                settings.setWhisperLanguage(value)
                true
            }
            "whisper_prompt" -> {
                val value = newValue as String
                // The prompt text itself becomes the summary, so an empty prompt shows a blank
                // summary.
                preference.summary = value
                settings.setWhisperPrompt(value)
                true
            }
            "VoiceRecognitionLanguage" -> {
                val value = newValue as String
                // The entries searched here are the ones applyVoiceLanguages installed from the
                // activity's lists.
                val index = voiceLanguagePref?.findIndexOfValue(value) ?: -1
                if (index >= 0) {
                    voiceLanguagePref?.let { it.summary = it.entries?.get(index) }
                }
                settings.setVoiceInputLanguage(value)
                true
            }
            "voice_recording_method" -> {
                val value = newValue as String
                val index = voiceRecordingPref?.findIndexOfValue(value) ?: -1
                if (index >= 0) {
                    voiceRecordingPref?.let { it.summary = it.entries?.get(index) }
                }
                settings.setVoiceRecordingMethod(value)
                true
            }
            "ai_refiner_enabled" -> {
                // The switch shows its own state, so only the setting is updated.
                settings.setAiRefinerEnabled(newValue as Boolean)
                true
            }
            "ai_refiner_model" -> {
                val value = newValue as String
                val index = aiRefinerModelPref?.findIndexOfValue(value) ?: -1
                if (index >= 0) {
                    aiRefinerModelPref?.let { it.summary = it.entries?.get(index) }
                }
                settings.setAiRefinerModel(value)
                true
            }
            "ai_refiner_prompt" -> {
                val value = newValue as String
                preference.summary = value
                settings.setAiRefinerPrompt(value)
                true
            }
            else -> true
        }
    }

    /**
     * Copies every stored setting into its control, using fixed defaults where the setting is
     * null: whisper-1, zh, cmn-Hant-TW, toggle and gpt-4o-mini. Setting values in code does not
     * invoke onPreferenceChange, so nothing is written back to settings here.
     */
    fun updateSummaries() {
        val settings = ZhuYinIMESettings.instance ?: return
        apiKeyPref?.let {
            it.text = settings.openaiApiKey
            // The key is copied into the edit box, but the summary only shows whether one is set.
            it.summary = if (settings.openaiApiKey.isNullOrEmpty())
                getString(R.string.pref_openai_api_key_summary)
            else
                "********" // Don't show actual API key in summary
        }
        useWhisperPref?.isChecked = settings.useOpenaiWhisper
        
        // Update Whisper model summary
        whisperModelPref?.let {
            val currentModel = settings.whisperModel ?: "whisper-1"
            it.value = currentModel
            val index = it.findIndexOfValue(currentModel)
            if (index >= 0) {
                it.summary = it.entries[index]
            }
        }
        
        whisperLanguagePref?.let {
            val currentLang = settings.whisperLanguage ?: "zh"
            it.value = currentLang
            val index = it.findIndexOfValue(currentLang)
            if (index >= 0) {
                it.summary = it.entries[index]
            }
        }
        // The prompt appears as both the edit text and the summary, matching what the change
        // handler does.
        whisperPromptPref?.text = settings.whisperPrompt ?: ""
        whisperPromptPref?.summary = settings.whisperPrompt ?: ""
        
        // Update Voice input language summary
        voiceLanguagePref?.let {
            val currentLang = settings.voiceInputLanguage ?: "cmn-Hant-TW"
            it.value = currentLang
            val index = it.findIndexOfValue(currentLang)
            if (index >= 0) {
                it.summary = it.entries[index]
            }
        }
        
        voiceRecordingPref?.let {
            val currentMethod = settings.voiceRecordingMethod ?: "toggle"
            it.value = currentMethod
            val index = it.findIndexOfValue(currentMethod)
            if (index >= 0) {
                it.summary = it.entries[index]
            }
        }
        aiRefinerEnabledPref?.isChecked = settings.isAiRefinerEnabled
        aiRefinerModelPref?.let {
            // The list may hold only the defaults or a fetched set here; a stored model absent
            // from the current entries gets index -1 and keeps its old summary.
            val currentModel = settings.aiRefinerModel ?: "gpt-4o-mini"
            it.value = currentModel
            val index = it.findIndexOfValue(currentModel)
            if (index >= 0) {
                it.summary = it.entries[index]
            }
        }
        
        aiRefinerPromptPref?.text = settings.aiRefinerPrompt ?: ""
        aiRefinerPromptPref?.summary = settings.aiRefinerPrompt ?: ""
    }
    
    /**
     * Installs the voice language choices from two parallel arrays: codes[i] is stored and
     * displays[i] is shown, so displays must be at least as long as codes. The summary follows the
     * stored language, which defaults to cmn-Hant-TW. For example, codes en-US and cmn-Hant-TW
     * with a null setting show displays[1].
     */
    fun applyVoiceLanguages(codes: Array<String>, displays: Array<String>) {
        voiceLanguagePref?.let { it: ListPreference ->
            it.entryValues = codes
            it.entries = displays
            val settings = ZhuYinIMESettings.instance
            if (settings != null) {
                val currentLang = settings.voiceInputLanguage ?: "cmn-Hant-TW"
                val index = it.findIndexOfValue(currentLang)
                if (index >= 0) {
                    it.summary = displays[index]
                }
            }
        }
    }

    /**
     * Each pair repeats the id as its display name. Because gpt-4o-mini is among them, the first
     * fallback in populateModelList always matches when these defaults are in use.
     */
    companion object {
        // Default models used when no cached model list is available
        private val defaultModels = listOf(
            "gpt-4o-mini" to "gpt-4o-mini",
            "gpt-4o" to "gpt-4o",
            "gpt-4.1-mini" to "gpt-4.1-mini",
            "gpt-4.1-nano" to "gpt-4.1-nano"
        )
    }
}
