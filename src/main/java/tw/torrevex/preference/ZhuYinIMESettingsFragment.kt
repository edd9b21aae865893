/*
 * Builds the keyboard's main settings screen from the prefs XML, attaches click and change
 * handlers, and keeps summaries, switches and license-dependent entries in step with the
 * ZhuYinIMESettings singleton. onCreatePreferences runs first: it inflates the screen, caches the
 * preferences it will update later and attaches their handlers. Each onResume then calls
 * refreshPreferences, which rereads settings and license state, and checks sign-in in a coroutine
 * to show or hide the sign-out entry. onPreferenceChange copies four list values into the settings
 * object and saves them at once, while onDisplayPreferenceDialog opens matching dialog fragments
 * for the custom preference types. The host must be ZhuYinIMESettingsActivity, and license state
 * comes from the LicenseStateMachine singleton and its optional paid delegate.
 */
package tw.torrevex.preference

import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import androidx.lifecycle.lifecycleScope
import androidx.preference.ListPreference
import androidx.preference.MultiSelectListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceDialogFragmentCompat
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import kotlinx.coroutines.launch
import tw.torrevex.billing.Consts
import tw.torrevex.billing.LicenseStateMachine
import tw.torrevex.core.R
import tw.torrevex.paid.PaidVersionLicenseStateDelegate
import unnamed.SettingsActionHandler
import java.util.Date
import java.util.HashSet

/**
 * Acts as its own change listener for the four list preferences wired at the end of
 * onCreatePreferences; every other handler is a separate SettingsActionHandler or
 * BackupRestoreHandler object.
 */
class ZhuYinIMESettingsFragment : PreferenceFragmentCompat(), Preference.OnPreferenceChangeListener {
    /**
     * Each cached preference is looked up once by key in onCreatePreferences and stays null if
     * that key is absent from the XML, so every later use goes through a safe call.
     */
    private var autoCapsPreference: SwitchPreferenceCompat? = null
    private var startAssociationLengthPreference: ListPreference? = null
    private var candidateBarButtonsPreference: CandidateBarButtonsPreference? = null
    /**
     * Becomes null once refreshPreferences removes the switch for a non-paid user, which makes
     * later refreshes skip both the removal and the checked-state update.
     */
    private var showAdPreference: SwitchPreferenceCompat? = null
    /**
     * Kept even while detached from its category so that onResume can add the same instance back
     * after a later sign-in.
     */
    private var signoutPreference: Preference? = null
    private var versionPreference: Preference? = null
    // Preserve the reference to the buy button so that we can get rid of it if the user
    // become a paid user when this Fragment is still alive.
    private var buyPreference: Preference? = null
    private var rewardPreference: Preference? = null
    private var sharePreference: Preference? = null
    private var phrasesToSdPreference: PhrasesToSDPreference? = null
    private var keyboardColorPreference: KeyboardColorPreference? = null
    private var keyboardTypeDialogPreference: KeyboardTypeDialogPreference? = null
    private var soundVolumePreference: SoundVolumeDialogPreference? = null
    private var fixedNumberRowPreference: SwitchPreferenceCompat? = null
    private var fanAnimationPreference: SwitchPreferenceCompat? = null
    private var enableAllAnimationEffectsPreference: SwitchPreferenceCompat? = null
    private var keyboardLayoutPreference: ListPreference? = null
    private var hardKeyboardLayoutPreference: ListPreference? = null
    private var composingAreaPreference: ListPreference? = null
    private var fanNodesPreference: MultiSelectListPreference? = null
    private var swipeBehaviorsPreference: MultiSelectListPreference? = null
    private var proximityCorrectionPreference: SwitchPreferenceCompat? = null
    private var showSuggestionsPreference: SwitchPreferenceCompat? = null
    private var showKeyPreviewPreference: SwitchPreferenceCompat? = null

    /**
     * Runs on every return to this screen, so changes made elsewhere, such as a purchase or a
     * sign-in, show up here without rebuilding the fragment.
     */
    override fun onResume() {
        super.onResume()
        (activity as? ZhuYinIMESettingsActivity)?.let { activity ->
            activity.title = getString(R.string.torrevex_settings)
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }
        // Runs synchronously before the sign-in check, so summaries and license entries are
        // current even if the coroutine below never finishes.
        refreshPreferences()

        val zhuYinIMESettingsActivity = activity as? ZhuYinIMESettingsActivity ?: return
        // Tied to the view lifecycle, so the coroutine is cancelled when the view is destroyed
        // instead of touching a dead preference tree.
        viewLifecycleOwner.lifecycleScope.launch {
            val isLoggedIn = zhuYinIMESettingsActivity.googleAuthHelper.isSignedIn()
            // The sign-in check can suspend, and the fragment may have been detached meanwhile;
            // findPreference and getString need an attached fragment.
            if (!isAdded) return@launch

            findPreference<PreferenceCategory>(getString(R.string.pref_phrase_backup_group))?.let { preferenceGroup ->
                signoutPreference?.let { signoutPreference ->
                    if (!isLoggedIn) {
                        // Removing a preference that is not in the group has no effect, so
                        // repeated resumes while signed out are harmless.
                        preferenceGroup.removePreference(signoutPreference)
                    } else if (preferenceGroup.findPreference<Preference>(
                            getString(R.string.pref_signout),
                        ) == null
                    ) {
                        // The key lookup stops a second add of the same instance on each resume
                        // while signed in.
                        preferenceGroup.addPreference(signoutPreference)
                    }
                }
            }
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.prefs, rootKey)

        // A hard cast: hosting this fragment in any other activity throws ClassCastException here.
        val activity = activity as ZhuYinIMESettingsActivity

        findPreference<Preference>(getString(R.string.pref_torrevex_help))?.let { preference ->
            preference.onPreferenceClickListener =
                SettingsActionHandler(
                    activity,
                    4,
                )
        }

        // Stored in a field, unlike the other buy entries, because both this method and
        // refreshPreferences may remove it later.
        buyPreference = findPreference<Preference>(getString(R.string.pref_buy_torrevex))
        buyPreference?.onPreferenceClickListener =
            SettingsActionHandler(activity, 12)

        findPreference<Preference>(getString(R.string.pref_buy_torrevex_for_windows))?.let { preference ->
            preference.onPreferenceClickListener =
                SettingsActionHandler(activity, 13)
        }

        findPreference<Preference>(getString(R.string.pref_buy_torrevex_for_macos))?.let { preference ->
            preference.onPreferenceClickListener =
                SettingsActionHandler(activity, 14)
        }

        keyboardColorPreference = findPreference(getString(R.string.pref_keyboard_color))
        soundVolumePreference = findPreference(getString(R.string.pref_sound_volume))
        fanAnimationPreference = findPreference(getString(R.string.pref_fan_animation))
        enableAllAnimationEffectsPreference =
            findPreference(getString(R.string.pref_enable_all_animation_effects))
        fixedNumberRowPreference = findPreference(getString(R.string.pref_fixed_number_row))
        keyboardTypeDialogPreference = findPreference(getString(R.string.pref_keyboard_type_dialog))
        keyboardLayoutPreference = findPreference(getString(R.string.pref_keyboard_layout))
        hardKeyboardLayoutPreference = findPreference(getString(R.string.pref_hard_keyboard_layout))
        composingAreaPreference = findPreference(getString(R.string.pref_composing_area))
        fanNodesPreference = findPreference(getString(R.string.pref_fan_nodes))
        swipeBehaviorsPreference = findPreference(getString(R.string.pref_swipe_behaviors))
        // Uses also rather than let so the lookup result is both stored and given its change
        // handler in one expression; showAdPreference, rewardPreference and sharePreference follow
        // the same pattern.
        proximityCorrectionPreference =
            findPreference<SwitchPreferenceCompat>(getString(R.string.pref_proximity_correction))?.also {
                it.onPreferenceChangeListener = SettingsActionHandler(
                    activity,
                    15,
                )
            }
        showSuggestionsPreference = findPreference(getString(R.string.pref_show_suggestions))
        showKeyPreviewPreference = findPreference(getString(R.string.pref_show_key_preview))
        autoCapsPreference = findPreference(getString(R.string.pref_auto_caps))
        candidateBarButtonsPreference =
            findPreference(getString(R.string.pref_candidate_bar_buttons))
        showAdPreference = findPreference<SwitchPreferenceCompat>(getString(R.string.pref_show_ad))?.also {
            it.onPreferenceChangeListener =
                SettingsActionHandler(activity, 16)
        }
        rewardPreference = findPreference<Preference>(getString(R.string.pref_reward_torrevex))?.also {
            it.onPreferenceClickListener =
                SettingsActionHandler(activity, 5)
        }
        startAssociationLengthPreference =
            findPreference(getString(R.string.pref_start_association_len))
        sharePreference = findPreference<Preference>(getString(R.string.pref_share_torrevex))?.also {
            it.onPreferenceClickListener =
                SettingsActionHandler(activity, 6)
        }
        findPreference<Preference>(getString(R.string.privacy_policy))?.let { preference ->
            preference.onPreferenceClickListener =
                SettingsActionHandler(activity, 7)
        }
        phrasesToSdPreference = findPreference(getString(R.string.pref_phrases_to_sd))
        versionPreference = findPreference(getString(R.string.pref_torrevex_version))

        findPreference<Preference>(getString(R.string.pref_delete_contacts_key))?.let { preference ->
            preference.onPreferenceClickListener =
                SettingsActionHandler(activity, 8)
        }

        findPreference<Preference>(getString(R.string.pref_import_user_phrases))?.let { preference ->
            preference.onPreferenceClickListener =
                SettingsActionHandler(activity, 9)
        }

        // === 詞庫備份與還原操作 ===
        findPreference<Preference>(getString(R.string.pref_backup_user_phrases_to_gdrive))?.let { preference ->
            preference.onPreferenceClickListener =
                SettingsActionHandler(
                    activity,
                    10,
                )
        }

        findPreference<Preference>(getString(R.string.pref_restore_user_phrases_from_gdrive))?.let { preference ->
            preference.onPreferenceClickListener =
                SettingsActionHandler(
                    activity,
                    11,
                )
        }

        // Sign-out gets a BackupRestoreHandler rather than a SettingsActionHandler; onResume
        // decides whether the entry stays in its group.
        signoutPreference = findPreference<Preference>(getString(R.string.pref_signout))?.also {
            it.onPreferenceClickListener = BackupRestoreHandler(activity)
        }

        (this.activity as? ZhuYinIMESettingsActivity)?.let { settingsActivity ->
            val licenseState = LicenseStateMachine.getInstance()
            // Removes the buy entry at creation time if the license already reads as paid or the
            // activity reports a purchase; refreshPreferences repeats this check for purchases
            // made later.
            if (null != buyPreference && (licenseState.isPaid() || settingsActivity.isPurchased)) {
                preferenceScreen.removePreference(buyPreference as Preference)
                buyPreference = null
            }
        }

        // Registered after all lookups, and only these four lists route through onPreferenceChange
        // below.
        keyboardLayoutPreference?.onPreferenceChangeListener = this
        hardKeyboardLayoutPreference?.onPreferenceChangeListener = this
        composingAreaPreference?.onPreferenceChangeListener = this
        startAssociationLengthPreference?.onPreferenceChangeListener = this
    }

    /**
     * Returning true lets the list preference store the new value; returning false keeps the
     * stored value unchanged.
     */
    override fun onPreferenceChange(preference: Preference, newValue: Any): Boolean {
        val activity = activity as ZhuYinIMESettingsActivity

        val settings = ZhuYinIMESettings.instance
        // Without a settings instance, the change is accepted and stored by the preference, but
        // nothing is mirrored into the settings object.
        if (null == settings) {
            return true
        }

        if (preference === startAssociationLengthPreference) {
            // A ListPreference delivers its entry value as a String, so the cast holds for the
            // lists wired to this listener.
            val spnCnt = newValue as String
            startAssociationLengthPreference?.summary = spnCnt
            // A value that does not parse as an integer falls back to 4, while the summary still
            // shows the raw string.
            settings.startAssociationLength = spnCnt.toIntOrNull() ?: 4
            // Update SharedPreferences immediately for config persistence
            settings.save()

            return true
        } else if (preference === composingAreaPreference) {
            val spnCnt = newValue as String
            // Only the value "1" selects the first summary; every other value, including
            // unparsable ones, selects the second, while the stored setting falls back to 1 for
            // unparsable input.
            composingAreaPreference?.summary =
                if ("1" == spnCnt) "固定在候選字上方" else "隨著輸入文字移動"
            settings.composingArea = spnCnt.toIntOrNull() ?: 1
            // Update SharedPreferences immediately for config persistence
            settings.save()
            return true
        } else if (preference === keyboardLayoutPreference) {
            // newValue is turned into a String with toString here instead of cast, so a non-String
            // value also works; "1" picks the first summary and any other value picks the second.
            keyboardLayoutPreference?.summary =
                if ("1" == newValue.toString()) "標準式（大千式）" else "倚天41鍵"
            settings.keyboardLayout = newValue.toString().toIntOrNull() ?: 1
            // Update SharedPreferences immediately for config persistence
            settings.save()
            return true
        } else if (preference === hardKeyboardLayoutPreference) {
            val licenseState = LicenseStateMachine.getInstance()
            // A free user cannot change the hardware layout. Returning false leaves the stored
            // list value unchanged. Each attempt moves to the next of four toasts, from
            // `settings.infoLoop` + 1 taken modulo 4. For example, a counter of 6 gives 7 % 4 =
            // 3, which shows the fourth message.
            if (licenseState.isFree()) {
                var loopCounter = settings.infoLoop
                loopCounter += 1
                Consts.loopState = loopCounter % 4
                Consts.saveLoopState()
                activity.showToast(
                    when (Consts.loopState) {
                        0 -> R.string.buy_torrevex_hard_keyboard_layouts_1
                        1 -> R.string.buy_torrevex_hard_keyboard_layouts_2
                        2 -> R.string.buy_torrevex_hard_keyboard_layouts_3
                        else -> R.string.buy_torrevex_hard_keyboard_layouts_4
                    },
                )
                return false
            }
            // Reached only for a non-free license; getKeyboardTypeName accepts the raw String
            // value, for example "6" maps to the sixth listed name.
            hardKeyboardLayoutPreference?.summary = getKeyboardTypeName(newValue)
            settings.hardKeyboardLayout = newValue.toString().toIntOrNull() ?: 1
            // Update SharedPreferences immediately for config persistence
            settings.save()
        }

        // Also reached by the hardware layout branch after it saves and by any other preference
        // that reaches this listener.
        return true
    }

    /**
     * Public so the host activity or other code can ask for a refresh, and onResume calls it on
     * every resume; returns early when the host is not ZhuYinIMESettingsActivity or settings are
     * not yet loaded.
     */
    fun refreshPreferences() {
        val activity = activity as? ZhuYinIMESettingsActivity ?: return
        val settings = ZhuYinIMESettings.instance ?: return

        val licenseStateMachine = LicenseStateMachine.getInstance()
        // Repeats the check from onCreatePreferences so a purchase made while the fragment stayed
        // alive removes the buy entry on the next refresh; nulling the field makes this a one-time
        // removal.
        if (null != buyPreference && (licenseStateMachine.isPaid() || activity.isPurchased)) {
            preferenceScreen.removePreference(buyPreference as Preference)
            buyPreference = null
        }

        val paidVersionLicenseStateDelegate = licenseStateMachine.paidDelegate
        if (null != sharePreference && null != paidVersionLicenseStateDelegate) {
            // The share preference is left unchanged.
        }

        if (null != showAdPreference) {
            // Remove the ad switch and the reward while the user is not paid.
            val isPaidUser = when (paidVersionLicenseStateDelegate) {
                null -> licenseStateMachine.isPaid()
                else -> paidVersionLicenseStateDelegate.state ==
                        PaidVersionLicenseStateDelegate.State.PAID
            }
            if (!isPaidUser) {
                val versionInfoCategory =
                    findPreference<PreferenceCategory>(getString(R.string.version_info_key))
                // The not-null assertion holds because the enclosing check tested the field; the
                // reward entry is removed from the same category alongside it.
                versionInfoCategory?.removePreference(showAdPreference!!)
                rewardPreference?.let { versionInfoCategory?.removePreference(it) }
                showAdPreference = null
            }
        }

        // Built once and reused for both the buy entry summary and the version summary below; it
        // stays empty when no delegate exists and no context is found.
        var paidStatusString = ""
        if (null != paidVersionLicenseStateDelegate) {
            // Asks the machine to resolve its license state before the delegate state is read, so
            // the delegate state used below comes after that resolution.
            LicenseStateMachine.getInstance().resolveLicenseState()
            paidStatusString = when (paidVersionLicenseStateDelegate.state) {
                PaidVersionLicenseStateDelegate.State.PAID -> paidVersionLicenseStateDelegate
                    .settingsActivity.getString(R.string.paid_version)
                PaidVersionLicenseStateDelegate.State.ILLEGAL_LICENSE -> paidVersionLicenseStateDelegate
                    .settingsActivity.getString(R.string.paid_version_non_licensed)
                else -> paidVersionLicenseStateDelegate
                    .settingsActivity.getString(R.string.paid_version_confirming)
            }
        } else {
            val licsteState = licenseStateMachine.getState()
            val context = licenseStateMachine.findContext()
            // Without a context no string resource can be read, so the status text is empty.
            val licenseStateString = when (context) {
                null -> ""
                else -> when (licsteState) {
                    LicenseStateMachine.State.FREE -> {
                        val desc = context.getString(R.string.free_version)
                        desc
                    }
                    LicenseStateMachine.State.TRY -> {
                        val tryVersion = context.getString(R.string.try_version)
                        val startMsCnt = LicenseStateMachine.randomThreshold()
                        // The start date comes from the license state machine, and diff is the
                        // trial time used so far in milliseconds.
                        val startDate = licenseStateMachine.findStartDate(HashSet())
                        val nowDate = Date()
                        val diff = nowDate.time - startDate.time
                        var remainString = ""
                        // When this check fails, for example a negative diff from a clock set
                        // back, the trial text is shown with no remaining time appended.
                        if (diff >= 0 && diff <= java.lang.Long.parseLong(startMsCnt.toLong().toString()) + 3) {
                            val remainingMsCount =
                                java.lang.Long.parseLong(startMsCnt.toLong().toString()) - 3 - diff
                            // Splits the remaining milliseconds into days, hours and minutes:
                            // 90,061,000 ms gives 1 day, 1 hour and 1 minute, and the final second
                            // is dropped; a zero part is left out of the text.
                            val day = remainingMsCount / (1000 * 60 * 60 * 24)
                            remainString = "，還剩："
                            if (day > 0) {
                                remainString += day.toString() + "天"
                            }
                            val hour = remainingMsCount % (1000 * 60 * 60 * 24) / (1000 * 60 * 60)
                            if (hour > 0) {
                                remainString += hour.toString() + "小時"
                            }
                            val minute =
                                remainingMsCount % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) / (1000 * 60)
                            if (minute > 0) {
                                remainString += minute.toString() + "分"
                            }
                        }
                        tryVersion + remainString
                    }
                    LicenseStateMachine.State.PAID -> context.getString(R.string.paid_version)
                    else -> ""
                }
            }
            paidStatusString = licenseStateString
        }
        // Still non-null only if the buy entry survived the paid check above, so only a
        // not-yet-paid user sees the status under the buy button.
        if (null != buyPreference) {
            buyPreference!!.summary = paidStatusString
        }

        var versionName = ""
        // If the package manager cannot find this package, the version name stays empty and the
        // summary shows only the parenthesized status.
        try {
            val pInfo = activity.packageManager.getPackageInfo(activity.packageName, 0)
            versionName = pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            // The version name stays empty.
        }

        // Shows the version name followed by the license status in parentheses; an empty status
        // still gives a pair of empty parentheses.
        versionPreference?.summary = "$versionName ($paidStatusString)"

        keyboardColorPreference?.let { preference ->
            val keyboardTheme = settings.mKeyboardTheme
            // Keyboard color selection changes independent of prefences manager, we
            // have to call setting to mark updated.
            val themeName = keyboardTheme.themeName
            // Writes the current theme name back through the settings singleton before the summary
            // is updated, and notifyChanged redraws the entry.
            ZhuYinIMESettings.instance?.setThemeName(themeName)
            preference.summary = themeName
            preference.notifyChanged()
        }

        keyboardColorPreference?.let { preference ->
            val keyboardTheme = settings.mKeyboardTheme
            val themeName = keyboardTheme.themeName
            preference.summary = themeName
        }

        // The dialog preference keeps its own type and subtype, so they are copied from settings
        // before updateSummary builds its text from them.
        keyboardTypeDialogPreference?.setKeyboardType(settings.layoutPortrait)
        keyboardTypeDialogPreference?.setKeyboardSubType(settings.keyboardLayout)
        keyboardTypeDialogPreference?.updateSummary()

        keyboardLayoutPreference?.summary =
            if ("1" == settings.keyboardLayout.toString()) "標準式（大千式）" else "倚天41鍵"

        // settings.hardKeyboardLayout is an Int here, which getKeyboardTypeName turns into a
        // String before matching.
        hardKeyboardLayoutPreference?.summary = getKeyboardTypeName(settings.hardKeyboardLayout)

        soundVolumePreference?.let { preference ->
            preference.persistData(settings.volume, settings.vibrateDuration, settings.soundName)
            preference.updateSummary()
        }

        fixedNumberRowPreference?.isChecked = settings.fixedNumberRow
        fanAnimationPreference?.isChecked = settings.fanAnimation
        enableAllAnimationEffectsPreference?.isChecked = settings.enableAllAnimationEffects
        var selectedValue = settings.composingArea
        // Only the default value is set, not the stored value, while the summary comes straight
        // from the setting: 1 gives the first text and anything else the second.
        composingAreaPreference?.setDefaultValue(selectedValue.toString())
        composingAreaPreference?.summary = if (selectedValue == 1) "固定在候選字上方" else "隨著輸入文字移動"
        proximityCorrectionPreference?.isChecked = settings.proximityCorrection
        showSuggestionsPreference?.isChecked = settings.showSuggestions
        showKeyPreviewPreference?.isChecked = settings.showKeyPreview

        autoCapsPreference?.isChecked = settings.autoCaps
        // Skipped once the ad switch has been removed above, because the field is then null.
        showAdPreference?.isChecked = settings.showAd
        selectedValue = settings.startAssociationLength
        startAssociationLengthPreference?.setDefaultValue(selectedValue.toString())
        startAssociationLengthPreference?.summary = selectedValue.toString()

        // A phraseLocation of 1 switches the title to the internal-memory resource; otherwise the
        // entry is only enabled while external storage is mounted.
        if (null != phrasesToSdPreference) {
            val settings2 = ZhuYinIMESettings.instance
            if (null != settings2 && 1 == settings2.phraseLocation) {
                phrasesToSdPreference?.title = getString(R.string.phrases_to_internal_mem_title)
                phrasesToSdPreference?.summary = "目前詞庫在外部儲存"
            } else {
                phrasesToSdPreference?.title = getString(R.string.pref_phrases_to_sd_title)
                val storageState = Environment.getExternalStorageState()
                val phrasesToSdPreferenceLocal = phrasesToSdPreference
                // Any state other than MEDIA_MOUNTED, including read-only mounts, disables the
                // entry so it cannot be tapped.
                if (Environment.MEDIA_MOUNTED != storageState) {
                    phrasesToSdPreferenceLocal?.isEnabled = false
                    phrasesToSdPreference?.summary = "沒有外部儲存"
                } else {
                    phrasesToSdPreferenceLocal?.isEnabled = true
                    phrasesToSdPreferenceLocal?.summary = "目前詞庫在內部儲存"
                }
            }
        }
    }

    /**
     * Called by the preference framework when a DialogPreference is tapped; custom types get their
     * own dialog fragments and all others fall to the framework.
     */
    override fun onDisplayPreferenceDialog(preference: Preference) {
        var f: PreferenceDialogFragmentCompat? = null

        // Uses the same tag the androidx preference fragment uses for its own dialogs, so a dialog
        // already showing from either path blocks a second one.
        if (null != parentFragmentManager.findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG")) {
            // Don't (accidentally) add multiple dialogs
            return
        }

        // Each branch passes only the preference key in the arguments; the dialog fragment uses
        // that key to find its preference.
        if (preference is KeyboardTypeDialogPreference) {
            val key = preference.key
            f = KeyboardTypeDialogFragment().apply {
                arguments = Bundle(1).apply {
                    putString("key", key)
                }
            }
        } else if (preference is SoundVolumeDialogPreference) {
            val key = preference.key
            f = SoundVolumeDialogFragment().apply {
                arguments = Bundle(1).apply {
                    putString("key", key)
                }
            }
        } else if (preference is KeyboardColorPreference) {
            val key = preference.key
            f = KeyboardColorDialogFragment().apply {
                arguments = Bundle(1).apply {
                    putString("key", key)
                }
            }
        } else if (preference is PhrasesToSDPreference) {
            val key = preference.key
            f = PhrasesToSDDialogFragment().apply {
                arguments = Bundle(1).apply {
                    putString("key", key)
                }
            }
        } else if (preference is ExportUserPhrasesPreference) { // 匯出使用者詞庫
            val key = preference.key
            f = ExportUserPhrasesDialogFragment().apply {
                arguments = Bundle(1).apply {
                    putString("key", key)
                }
            }
        } else if (preference is ImportContactsPreference) {
            val key = preference.key
            f = ImportContactsDialogFragment().apply {
                arguments = Bundle(1).apply {
                    putString("key", key)
                }
            }
        } else if (preference is UserShortcutPreference) {
            val key = preference.key
            f = UserShortcutDialogFragment().apply {
                arguments = Bundle(1).apply {
                    putString("key", key)
                }
            }
        }

        if (null != f) {
            // Shows the dialog associated with the Preference
            f.setTargetFragment(this, 0)
            f.show(parentFragmentManager, "androidx.preference.PreferenceFragment.DIALOG")
        } else {
            // Reached for any DialogPreference not matched above, such as plain list and
            // multi-select lists, which get the standard androidx dialogs.
            super.onDisplayPreferenceDialog(preference)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Takes Any and matches on toString, so both an Int from settings and a String from a list
         * change work: 5 and "5" give the same name. Any value not listed, including "4" or "0",
         * gets the last name.
         */
        fun getKeyboardTypeName(value: Any): String {
            when (value.toString()) {
                "1" -> return "標準大千式（簡拼）"
                "2" -> return "倚天41鍵（簡拼）"
                "3" -> return "倚天26鍵"
                "5" -> return "標準大千式（全拼）"
                "6" -> return "倚天41鍵（全拼）"
                else -> return "許氏鍵盤"
            }
        }
    }
}
