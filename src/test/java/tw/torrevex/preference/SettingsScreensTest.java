/*
 * Drives the settings activity, its preference dialogs, the help screen, the setup wizard and the
 * outside links under Robolectric with native graphics. Many tests check that a choice reaches
 * both ZhuYinIMESettings and a keyboard running in an ImeHarness. The helpers launch the activity,
 * find the preference fragment in the content view, tap an entry and fetch the dialog fragment it
 * opened by the preference library's dialog tag, and press dialog buttons. The main looper is
 * idled after each step so that posted work and fragment transactions have run before the
 * assertions. Several tests pause the controller before checking the stored settings or the
 * running keyboard. The shortcut tests read and clear the user_shortcuts table directly, and its
 * rows are kept in seq order.
 */
package tw.torrevex.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.database.Cursor;
import android.media.SoundPool;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import androidx.preference.PreferenceManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import tw.torrevex.ImeHarness;
import tw.torrevex.ZhuYinIME;
import tw.torrevex.core.R;
import tw.torrevex.paid.SetupWizardActivity;
import tw.torrevex.view.PreferencePaneView;

/** The settings screen and its dialogs, through the activity as Android starts it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsScreensTest {

    /**
     * Re-creates the settings from the default preferences, then builds the activity; setup()
     * takes it through create, start and resume.
     */
    static ActivityController<ZhuYinIMESettingsActivity> launch() {
        // As in a new process: no settings left from an earlier test's application.
        Context app = RuntimeEnvironment.getApplication();
        ZhuYinIMESettings.initInstance(app, PreferenceManager.getDefaultSharedPreferences(app));
        return Robolectric.buildActivity(ZhuYinIMESettingsActivity.class).setup();
    }

    /**
     * For tests that never pause or resume the activity, so the controller is dropped.
     */
    static ZhuYinIMESettingsActivity start() {
        return launch().get();
    }

    /**
     * The preference fragment is hosted in the activity's content view.
     */
    static ZhuYinIMESettingsFragment screen(ZhuYinIMESettingsActivity activity) {
        return (ZhuYinIMESettingsFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** Taps the entry with this key and returns the dialog fragment it opened, if any. */
    static DialogFragment open(ZhuYinIMESettingsActivity activity, int keyRes) {
        // Looked up by the string of the key resource, as the preference screen stores it.
        Preference preference = screen(activity).findPreference(activity.getString(keyRes));
        preference.performClick();
        // Idling lets the dialog fragment's transaction commit before the lookup; if no dialog
        // fragment was opened, the result is null.
        ShadowLooper.idleMainLooper();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG");
    }

    /**
     * Clicks one of the dialog's buttons, such as DialogInterface.BUTTON_POSITIVE, then idles so
     * its effects run.
     */
    static void press(DialogFragment fragment, int button) {
        ((AlertDialog) fragment.getDialog()).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aSwitchOnTheMainScreenReachesTheSettingsAndTheRunningKeyboard() {
        ImeHarness harness = new ImeHarness();
        // The harness keyboard starts with key preview on.
        assertTrue(harness.keyboardView().previewEnabled);
        // Built without launch(), so ZhuYinIMESettings is not re-created after the harness made
        // its keyboard.
        ActivityController<ZhuYinIMESettingsActivity> controller = Robolectric.buildActivity(ZhuYinIMESettingsActivity.class).setup();
        ZhuYinIMESettingsActivity activity = controller.get();
        SwitchPreferenceCompat keyPreview = screen(activity).findPreference(activity.getString(R.string.pref_show_key_preview));
        keyPreview.performClick();
        // The switch's new value is checked only after the pause, both in the settings and in the
        // running keyboard.
        controller.pause();
        assertFalse(ZhuYinIMESettings.instance.showKeyPreview);
        assertFalse(((ZhuYinIME) harness.ime).keyboardView.previewEnabled);
        // After resuming, the switch still shows the value that was stored.
        controller.resume();
        assertFalse(keyPreview.isChecked());
    }

    @Test
    public void switchesTurnedOffStayOffWhenAListIsChosenAfterThem() {
        ActivityController<ZhuYinIMESettingsActivity> controller = launch();
        ZhuYinIMESettingsActivity activity = controller.get();
        SwitchPreferenceCompat suggestions = screen(activity).findPreference(activity.getString(R.string.pref_show_suggestions));
        SwitchPreferenceCompat autoCaps = screen(activity).findPreference(activity.getString(R.string.pref_auto_caps));
        suggestions.performClick();
        autoCaps.performClick();
        ((AlertDialog) open(activity, R.string.pref_composing_area).getDialog()).getListView().performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        // A pause and resume must not turn the two switches back on.
        controller.pause().resume();
        assertFalse(suggestions.isChecked() || autoCaps.isChecked() || ZhuYinIMESettings.instance.autoCaps);
        assertEquals(2, ZhuYinIMESettings.instance.composingArea);
        // With suggestions off, typing ㄋ ㄧ ˇ and choosing 你 leaves the candidate view empty.
        ImeHarness harness = new ImeHarness().type("ㄋ", "ㄧ", "ˇ", "你");
        assertTrue(((ZhuYinIME) harness.ime).candidateView.getCandidates().isEmpty());
    }

    @Test
    public void theKeyboardTypeDialogSwitchesTheRunningKeyboardToYitian() {
        ImeHarness harness = new ImeHarness();
        // The default layout starts with ㄅ.
        assertEquals("ㄅ", harness.keyboardView().getKeyboard().keys.get(0).text.toString());
        ZhuYinIMESettingsActivity activity = start();
        DialogFragment dialog = open(activity, R.string.pref_keyboard_type_dialog);
        ((RadioGroup) dialog.getDialog().findViewById(R.id.keyboard_sub_type_group)).check(R.id.keyboard_sub_type_2);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, ZhuYinIMESettings.instance.keyboardLayout);
        assertEquals("˙", ((ZhuYinIME) harness.ime).keyboardView.getKeyboard().keys.get(0).text.toString());
        assertEquals("1-2", screen(activity).findPreference(activity.getString(R.string.pref_keyboard_type_dialog)).getSummary());
    }

    @Test
    public void aThemeTappedInTheColourDialogBecomesTheKeyboardTheme() {
        ImeHarness harness = new ImeHarness();
        ActivityController<ZhuYinIMESettingsActivity> controller = Robolectric.buildActivity(ZhuYinIMESettingsActivity.class).setup();
        ZhuYinIMESettingsActivity activity = controller.get();
        DialogFragment dialog = open(activity, R.string.pref_keyboard_color);
        GridView grid = dialog.getDialog().findViewById(R.id.grid_view);
        // The third theme in the grid is 深藍.
        grid.performItemClick(null, 2, 2);
        ShadowLooper.idleMainLooper();
        assertEquals("深藍", screen(activity).findPreference(activity.getString(R.string.pref_keyboard_color)).getSummary());
        // It stays the theme after the screen is left, and the running keyboard draws it.
        controller.pause();
        assertEquals("深藍", ZhuYinIMESettings.instance.themeName);
        // The running keyboard takes the theme's key colour.
        assertEquals(activity.getColor(R.color.dark_blue), ((ZhuYinIME) harness.ime).keyboardView.keyBackgroundColor);
    }

    @Test
    public void theSoundDialogKeepsTheChosenSoundAndVolumeAndTheKeyboardClicksWithIt() {
        ZhuYinIMESettingsActivity activity = start();
        // The summary shows the default sound state before any change.
        assertEquals("靜音，按鍵音：標準，不振動", screen(activity).findPreference(activity.getString(R.string.pref_sound_volume)).getSummary());
        DialogFragment dialog = open(activity, R.string.pref_sound_volume);
        ((SeekBar) dialog.getDialog().findViewById(R.id.sound_volume_seek)).setProgress(30);
        Spinner sounds = dialog.getDialog().findViewById(R.id.sound_file_spinner);
        // The last sound in the spinner is the one stored as Sound03.
        sounds.setSelection(sounds.getCount() - 1);
        ShadowLooper.idleMainLooper();
        dialog.getDialog().findViewById(R.id.sound_button).performClick();
        // The dialog's own preview SoundPool is read from its private field.
        SoundPool preview = ReflectionHelpers.getField(dialog, "soundPool");
        assertTrue(shadowOf(preview).wasResourcePlayed(R.raw.keypress_sound03));
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(30, ZhuYinIMESettings.instance.volume);
        assertEquals("Sound03", ZhuYinIMESettings.instance.soundName);
        // The running keyboard clicks with the chosen sound.
        ImeHarness keyboard = new ImeHarness().type("ㄅ");
        // The keyboard's own SoundPool, separate from the dialog's preview.
        SoundPool clicks = ((ZhuYinIME) keyboard.ime).soundPool;
        // The first click sounds once its sample has loaded, not before.
        assertFalse(shadowOf(clicks).wasResourcePlayed(R.raw.keypress_sound03));
        // Marking the sample as loaded is what lets the pending click play.
        shadowOf(clicks).notifyResourceLoaded(R.raw.keypress_sound03, true);
        assertTrue(shadowOf(clicks).wasResourcePlayed(R.raw.keypress_sound03));
    }

    /** The dialog on an empty list (the user database outlives a test in this process). */
    static UserShortcutDialogFragment shortcutDialog(ZhuYinIMESettingsActivity activity) {
        // Emptying the table gives each test a known starting list.
        UserShortcutDialogFragment.getDatabase().database.delete("user_shortcuts", null, null);
        return (UserShortcutDialogFragment) open(activity, R.string.user_shortcuts_key);
    }

    /** Taps 新增, types the text and confirms; the typing dialog is returned. */
    static AlertDialog add(UserShortcutDialogFragment fragment, String text) {
        // The 新增 button opens the typing dialog that the fragment keeps in its dialog field.
        fragment.getDialog().findViewById(R.id.add_shortcut_button).performClick();
        AlertDialog typing = fragment.dialog;
        // A refused add (such as over the limit) shows no typing dialog and gives null, which the
        // limit test checks for.
        if (typing == null || !typing.isShowing()) return null;
        ((EditText) ((ViewGroup) typing.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText(text);
        typing.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return typing;
    }

    static List<String> stored() {
        List<String> texts = new ArrayList<>();
        // Reads the texts in seq order, which is the order the user arranged.
        Cursor cursor = UserShortcutDialogFragment.getDatabase().database.rawQuery("SELECT shortcut FROM user_shortcuts ORDER BY seq", null);
        while (cursor.moveToNext()) texts.add(cursor.getString(0));
        cursor.close();
        return texts;
    }

    @Test
    public void shortcutsAreAddedEditedReorderedDeletedAndShowInTheKeyboardsPicker() {
        ZhuYinIME ime = (ZhuYinIME) new ImeHarness().ime;
        ZhuYinIMESettingsActivity activity = start();
        UserShortcutDialogFragment fragment = shortcutDialog(activity);
        add(fragment, "早安");
        add(fragment, "晚安");
        RecyclerView list = fragment.getDialog().findViewById(R.id.shortcuts_list);
        ShadowLooper.idleMainLooper();
        // Measuring and laying out the list creates view holders at positions 0 and 1, which
        // findViewHolderForAdapterPosition needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 800);
        // Moving row 1 onto row 0 swaps the two rows, and the new order is written to seq.
        fragment.new ShortcutTouchHelperCallback().onMove(list, list.findViewHolderForAdapterPosition(1), list.findViewHolderForAdapterPosition(0));
        assertEquals(Arrays.asList("晚安", "早安"), stored());

        ((UserShortcutDialogFragment.ShortcutViewHolder) list.findViewHolderForAdapterPosition(1)).getShortcutText().performClick();
        ((EditText) ((ViewGroup) fragment.dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText("早安你好");
        fragment.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((UserShortcutDialogFragment.ShortcutViewHolder) list.findViewHolderForAdapterPosition(0)).getDeleteButton().performClick();
        fragment.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("早安你好"), stored());

        // The candidate bar's preference pane opens the shortcut picker on a touch of its
        // shortcuts button.
        PreferencePaneView pane = new PreferencePaneView(ime, ime.candidateBar);
        long time = SystemClock.uptimeMillis();
        pane.onTouch(pane.getShortcutsButton(), MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The picker lists the edited text, read from the same table.
        assertEquals("早安你好", ime.candidateBar.shortcutSelectionPane.getShortcuts().get(0).text);
        // The picker's edit button opens the settings at this dialog.
        ime.candidateBar.shortcutSelectionPane.findViewById(R.id.edit_shortcuts_button).performClick();
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Started with the picker's intent, the settings open straight to the shortcut dialog.
        ZhuYinIMESettingsActivity opened = Robolectric.buildActivity(ZhuYinIMESettingsActivity.class, edit).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(opened.getSupportFragmentManager().findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG") instanceof UserShortcutDialogFragment);
    }

    @Test
    public void anEmptyAnOverlongAndThe257thShortcutAreRefused() {
        ZhuYinIMESettingsActivity activity = start();
        UserShortcutDialogFragment fragment = shortcutDialog(activity);
        // A text of only spaces is refused: the count check below finds just one stored row.
        add(fragment, "   ");
        // 171 characters of three UTF-8 bytes each come to 513 bytes, one more than the 512 limit.
        String tooLong = new String(new char[171]).replace('\0', '字');  // 513 UTF-8 bytes
        add(fragment, tooLong);
        assertEquals(activity.getString(R.string.user_shortcuts_too_long, 512), ShadowToast.getTextOfLatestToast());
        // Dropping one character gives 170 × 3 = 510 bytes, under the limit, so this one is
        // stored.
        add(fragment, tooLong.substring(1));  // 510 bytes
        assertEquals(1, stored().size());
        // Adding 255 more after the one stored gives 256, the limit.
        for (int i = 1; i < 256; i++) add(fragment, "第" + i);
        assertEquals(256, stored().size());
        // At 256, 新增 opens no typing dialog, so add returns null.
        assertNull(add(fragment, "第256"));
        assertEquals(activity.getString(R.string.user_shortcuts_max_reached, 256), ShadowToast.getTextOfLatestToast());
        assertEquals(256, stored().size());
    }

    @Test
    public void candidateBarButtonsTakenOffLeaveTheRunningCandidateBar() {
        ImeHarness harness = new ImeHarness();
        ZhuYinIME ime = (ZhuYinIME) harness.ime;
        // The voice button shows by default.
        assertEquals(View.VISIBLE, ime.candidateBar.voiceButton.getVisibility());
        ActivityController<ZhuYinIMESettingsActivity> controller = Robolectric.buildActivity(ZhuYinIMESettingsActivity.class).setup();
        DialogFragment dialog = open(controller.get(), R.string.pref_candidate_bar_buttons);
        ((AlertDialog) dialog.getDialog()).getListView().performItemClick(null, 0, 0);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        // The pause passes the new button set to the stored settings and the running candidate
        // bar.
        controller.pause();
        assertFalse(ZhuYinIMESettings.instance.enabledButtons.contains("voice"));
        assertEquals(View.GONE, ime.candidateBar.voiceButton.getVisibility());
    }

    @Test
    public void helpOpensFromSettingsWithATabAPage() {
        ZhuYinIMESettingsActivity settings = start();
        screen(settings).findPreference(settings.getString(R.string.pref_torrevex_help)).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        // The help screen is started with the intent sent by the help entry.
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
        assertEquals(2, help.tabLayout.getTabCount());
        assertEquals("改版履歷", help.tabLayout.getTabAt(1).getText());
        help.tabLayout.getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        // ViewPager2 tags its page fragments "f" plus the item id, so the second tab's page is f1.
        HelpWebViewFragment page = (HelpWebViewFragment) help.getSupportFragmentManager().findFragmentByTag("f1");
        assertEquals("file:///android_asset/upgrade_info.html", shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void theSetupWizardShowsTheStepOfTheImesStateAndGoesOnToSettingsOnceDefault() {
        Application app = RuntimeEnvironment.getApplication();
        // Describes this keyboard as the system lists it, so it can be marked enabled and then
        // default.
        InputMethodInfo ime = new InputMethodInfo("tw.torrevex.paid", "tw.torrevex.paid.TorrevexIME", "注音", null);
        ShadowInputMethodManager imm = shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE));
        ActivityController<SetupWizardActivity> wizard = Robolectric.buildActivity(SetupWizardActivity.class).setup();
        // While the keyboard is not enabled, the wizard shows the enabling page.
        assertEquals("file:///android_asset/setup_wizard_enable_ime.html", shadowOf(wizard.get().noticesView).getLastLoadedUrl());
        ((ViewGroup) wizard.get().findViewById(R.id.button_container)).getChildAt(1).performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(wizard.get()).getNextStartedActivity().getAction());

        imm.setEnabledInputMethodInfoList(Collections.singletonList(ime));
        // Going through stop and restart makes the wizard read the keyboard's state again.
        wizard.pause().stop().restart().start().resume();
        // Once the keyboard is enabled but not default, the page asks to change the default.
        assertEquals("file:///android_asset/setup_wizard_change_default_ime.html", shadowOf(wizard.get().noticesView).getLastLoadedUrl());

        // Makes this keyboard the default by its id.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, ime.getId());
        wizard.pause().stop().restart().start().resume();
        assertEquals(ZhuYinIMESettingsActivity.class.getName(), shadowOf(wizard.get()).getNextStartedActivity().getComponent().getClassName());
        // Once it is the default, the wizard starts the settings and finishes itself.
        assertTrue(wizard.get().isFinishing());
    }

    @Test
    public void privacyPolicyShareAndDesktopStoreLinks() {
        ZhuYinIMESettingsActivity activity = start();
        screen(activity).findPreference(activity.getString(R.string.privacy_policy)).performClick();
        assertTrue(activity.privacyPolicyDialog.isShowing());
        activity.privacyPolicyDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Closing the dialog either clears the field or leaves it hidden; both pass.
        assertFalse(activity.privacyPolicyDialog != null && activity.privacyPolicyDialog.isShowing());

        screen(activity).findPreference(activity.getString(R.string.pref_share_torrevex)).performClick();
        // The share entry starts a chooser, which wraps the share intent in EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.share_torrevex_text), share.getStringExtra(Intent.EXTRA_TEXT));

        screen(activity).findPreference(activity.getString(R.string.pref_buy_torrevex_for_macos)).performClick();
        // Each desktop entry first shows a dialog; its positive button opens the store page.
        activity.macDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("market://details?id=tw.torrevex.macos", shadowOf(activity).getNextStartedActivity().getDataString());
        screen(activity).findPreference(activity.getString(R.string.pref_buy_torrevex_for_windows)).performClick();
        activity.desktopDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("market://details?id=tw.torrevex.windows", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void theCustomColourChooserKeepsTheTouchedButtonColour() {
        ZhuYinIMESettingsActivity activity = start();
        DialogFragment dialog = open(activity, R.string.pref_keyboard_color);
        ((GridView) dialog.getDialog().findViewById(R.id.grid_view)).performItemClick(null, 4, 4);
        ShadowLooper.idleMainLooper();
        AlertDialog chooser = KeyboardColorDialogFragment.Companion.getCurrentDialog();
        View palette = chooser.findViewById(R.id.button_color_palette);
        // The palette is given a 200 by 100 size so the touch at x 50 lands a quarter of the way
        // across.
        palette.layout(0, 0, 200, 100);
        long time = SystemClock.uptimeMillis();
        palette.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 50, 50, 0));
        chooser.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("自選純彩", ZhuYinIMESettings.instance.themeName);
        // The touched point is stored as a button hue of 0.25, with the theme named 自選純彩.
        assertEquals(0.25f, ZhuYinIMESettings.instance.userButtonColorH, 0.001f);
    }
}
