package tw.torrevex.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.google.android.gms.auth.api.identity.AuthorizationResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import tw.torrevex.DictionaryInfo;
import tw.torrevex.ImeHarness;
import tw.torrevex.ZhuYinIME;
import tw.torrevex.core.R;
import tw.torrevex.core.engine.WordComposer;
import tw.torrevex.stubs.DriveStandInServer;
import unnamed.SettingsActionHandler;

/** The user dictionary's data jobs, from the settings screen as Android starts it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserDictionaryTest {
    final DriveStandInServer drive = new DriveStandInServer();

    @After
    public void stopDrive() {
        drive.stop();
    }

    static String firstCandidate(ImeHarness harness, String... keys) {
        harness.type(keys);
        String first = ((ZhuYinIME) harness.ime).candidateView.getCandidates().get(0).text;
        for (String ignored : keys)
            harness.press(-5);
        return first;
    }

    static ZhuYinIMESettingsActivity settings() {
        return Robolectric.buildActivity(ZhuYinIMESettingsActivity.class).setup().get();
    }

    static Preference preference(ZhuYinIMESettingsActivity activity, String key) {
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        return fragment.findPreference(key);
    }

    static AlertDialog latestDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Waits for the dialog's message, which a background task sets. */
    static String awaitMessage(AlertDialog dialog, String start) throws InterruptedException {
        TextView message = dialog.findViewById(android.R.id.message);
        for (int i = 0; i < 100 && !message.getText().toString().startsWith(start); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return message.getText().toString();
    }

    /** Clicks the Drive entry and OK; without Play services the authorization fails, then Play services' answer comes. */
    static void driveAction(ZhuYinIMESettingsActivity activity, int keyRes, ZhuYinIMESettingsActivity.DriveAction action) {
        preference(activity, activity.getString(keyRes)).performClick();
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("無法取得Google Drive權限"));
        // As a consent screen would leave it, then its answer with the token.
        activity.pendingDriveAction = action;
        Intent data = new Intent();
        SafeParcelableSerializer.serializeToIntentExtra(Status.RESULT_SUCCESS, data, "status");
        SafeParcelableSerializer.serializeToIntentExtra(new AuthorizationResult(null, "token", null,
                Collections.singletonList("https://www.googleapis.com/auth/drive.file"), null, null), data, "authorization_result");
        new SettingsActionHandler(activity, 0).onActivityResult(new ActivityResult(Activity.RESULT_OK, data));
    }

    @Test
    public void driveBackupThenRestoreBringsTheLearnedWordsBack() throws Exception {
        ImeHarness harness = new ImeHarness().type("ㄕ", "ˋ", "市");
        harness.press(-5);
        ZhuYinIMESettingsActivity activity = settings();
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString(GDriveDownloader.BASE_URL_KEY, drive.start()).commit();

        driveAction(activity, R.string.pref_backup_user_phrases_to_gdrive, ZhuYinIMESettingsActivity.DriveAction.BACKUP);
        assertEquals("已備份使用者詞庫到Google Drive", awaitMessage(latestDialog(), "已"));

        DictionaryInfo.instance.getDatabase().database.execSQL("DELETE FROM user_word");
        WordComposer.instance.reloadUserData();
        assertEquals("是", firstCandidate(harness, "ㄕ", "ˋ"));

        driveAction(activity, R.string.pref_restore_user_phrases_from_gdrive, ZhuYinIMESettingsActivity.DriveAction.RESTORE);
        assertEquals("已從Google Drive還原使用者詞庫", awaitMessage(latestDialog(), "已"));
        assertEquals("市", firstCandidate(harness, "ㄕ", "ˋ"));
    }
}
