package tw.torrevex.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import tw.torrevex.ImeHarness;
import tw.torrevex.ZhuYinIME;
import tw.torrevex.core.R;

/** The settings screen and its dialogs, through the activity as Android starts it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsScreensTest {

    static ZhuYinIMESettingsActivity start() {
        return Robolectric.buildActivity(ZhuYinIMESettingsActivity.class).setup().get();
    }

    static ZhuYinIMESettingsFragment screen(ZhuYinIMESettingsActivity activity) {
        return (ZhuYinIMESettingsFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** Taps the entry with this key and returns the dialog fragment it opened, if any. */
    static DialogFragment open(ZhuYinIMESettingsActivity activity, int keyRes) {
        Preference preference = screen(activity).findPreference(activity.getString(keyRes));
        preference.performClick();
        ShadowLooper.idleMainLooper();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG");
    }

    static void press(DialogFragment fragment, int button) {
        ((AlertDialog) fragment.getDialog()).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aSwitchOnTheMainScreenReachesTheSettingsAndTheRunningKeyboard() {
        ImeHarness harness = new ImeHarness();
        assertTrue(harness.keyboardView().previewEnabled);
        ActivityController<ZhuYinIMESettingsActivity> controller = Robolectric.buildActivity(ZhuYinIMESettingsActivity.class).setup();
        ZhuYinIMESettingsActivity activity = controller.get();
        SwitchPreferenceCompat keyPreview = screen(activity).findPreference(activity.getString(R.string.pref_show_key_preview));
        keyPreview.performClick();
        controller.pause();
        assertFalse(ZhuYinIMESettings.instance.showKeyPreview);
        assertFalse(((ZhuYinIME) harness.ime).keyboardView.previewEnabled);
        controller.resume();
        assertFalse(keyPreview.isChecked());
    }

    @Test
    public void theKeyboardTypeDialogSwitchesTheRunningKeyboardToYitian() {
        ImeHarness harness = new ImeHarness();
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
        ZhuYinIMESettingsActivity activity = start();
        DialogFragment dialog = open(activity, R.string.pref_keyboard_color);
        GridView grid = dialog.getDialog().findViewById(R.id.grid_view);
        grid.performItemClick(null, 2, 2);
        ShadowLooper.idleMainLooper();
        assertEquals("深藍", ZhuYinIMESettings.instance.themeName);
    }

    @Test
    public void theSoundDialogKeepsTheChosenSoundAndVolume() {
        ZhuYinIMESettingsActivity activity = start();
        DialogFragment dialog = open(activity, R.string.pref_sound_volume);
        ((SeekBar) dialog.getDialog().findViewById(R.id.sound_volume_seek)).setProgress(30);
        Spinner sounds = dialog.getDialog().findViewById(R.id.sound_file_spinner);
        sounds.setSelection(sounds.getCount() - 1);
        ShadowLooper.idleMainLooper();
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(30, ZhuYinIMESettings.instance.volume);
        assertFalse("standard".equalsIgnoreCase(ZhuYinIMESettings.instance.soundName));
    }
}
