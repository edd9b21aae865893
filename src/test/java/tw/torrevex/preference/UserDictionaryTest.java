/*
 * Tests the user dictionary's backup, restore, export, import, storage move and contact import by
 * clicking the real settings screen's preferences and then typing into a keyboard harness to see
 * which candidate comes first. A learned word is set up by typing its reading and picking it, then
 * cleared straight from the user_word table, so the candidate order shows whether a restore
 * brought it back. Dialogs, toasts and activity results are driven through Robolectric shadows.
 * Each step idles the main looper so that posted work has run before the next assertion reads its
 * result.
 */
package tw.torrevex.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.OpenableColumns;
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
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.zip.GZIPOutputStream;

import tw.torrevex.DictionaryInfo;
import tw.torrevex.ImeHarness;
import tw.torrevex.ZhuYinIME;
import tw.torrevex.android.Tool;
import tw.torrevex.core.R;
import tw.torrevex.core.engine.Dictionary;
import tw.torrevex.core.engine.WordComposer;
import tw.torrevex.stubs.DriveStandInServer;
import unnamed.SettingsActionHandler;

/** The user dictionary's data jobs, from the settings screen as Android starts it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserDictionaryTest {
    /**
     * Local server for the Drive tests: a test calls start(), stores the returned base URL under
     * GDriveDownloader.BASE_URL_KEY, and the server is stopped after each test.
     */
    final DriveStandInServer drive = new DriveStandInServer();

    /** A fresh install: no dictionary left open on an earlier test's files; external storage there. */
    @Before
    public void freshInstall() {
        Dictionary.instance = null;
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
    }

    @After
    public void stopDrive() {
        // Runs after every test, including those that never call drive.start().
        drive.stop();
    }

    /** The documents provider that a file picker answers with: the names of the backup folder's files. */
    public static class BackupFolderProvider extends ContentProvider {
        /**
         * Only query is answered with data; the other operations return null or 0 because the
         * import path only queries the URI and opens its stream.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{uri.getLastPathSegment()});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** The contacts that the device holds, as its contacts provider lists them. */
    public static class ContactsProvider extends BackupFolderProvider {
        /**
         * Three names, though the contact test's toast reports 2 imported.
         */
        static final String[] NAMES = {"高明月", "文美", "Bob"};

        /**
         * Lists every name in NAMES whatever the query asks for, under the display-name column
         * only.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.Contacts.DISPLAY_NAME});
            for (String name : NAMES)
                cursor.addRow(new Object[]{name});
            return cursor;
        }
    }

    /** Clicks the import entry and picks this file of the backup folder; returns the message shown. */
    static String importFile(ZhuYinIMESettingsActivity activity, String name) {
        // Registers the provider under the authority "backups", which is the host of the URI built
        // below; without it the display-name query would have no provider to reach.
        Robolectric.setupContentProvider(BackupFolderProvider.class, "backups");
        preference(activity, activity.getString(R.string.pref_import_user_phrases)).performClick();
        // The click must have started a document picker for a result; the test stands in for the
        // user by answering that same intent.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        Uri uri = Uri.parse("content://backups/" + name);
        // The file's content as the provider would open it (Robolectric's file descriptors need the JVM opened).
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                // The named file must already be in the backup folder, written there by export or
                // by the test itself.
                return new FileInputStream(new File(Tool.getBackupDirectory(), name));
            } catch (java.io.FileNotFoundException e) {
                // The supplier cannot throw a checked exception, so a missing file fails the test
                // here.
                throw new AssertionError(e);
            }
        });
        // Delivers the picked URI as the picker's OK result, which starts the import.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        // latestDialog idles the main looper first, so the dialog the import shows is up before
        // its message is read.
        TextView message = latestDialog().findViewById(android.R.id.message);
        return message.getText().toString();
    }

    /**
     * Deletes every learned word in the database, then has the composer reload its user data so
     * the next candidates reflect the emptied table.
     */
    static void clearLearnedWords() {
        DictionaryInfo.instance.getDatabase().database.execSQL("DELETE FROM user_word");
        WordComposer.instance.reloadUserData();
    }

    /**
     * Types the keys, reads the first candidate in the IME's candidate view, then presses key -5
     * once per typed key before returning that candidate.
     */
    static String firstCandidate(ImeHarness harness, String... keys) {
        harness.type(keys);
        String first = ((ZhuYinIME) harness.ime).candidateView.getCandidates().get(0).text;
        for (String ignored : keys)
            harness.press(-5);
        return first;
    }

    static ZhuYinIMESettingsActivity settings() {
        // setup() takes the activity through create, start and resume, so its preference fragment
        // exists when preference() looks it up.
        return Robolectric.buildActivity(ZhuYinIMESettingsActivity.class).setup().get();
    }

    static Preference preference(ZhuYinIMESettingsActivity activity, String key) {
        // The settings fragment is looked up in android.R.id.content.
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        return fragment.findPreference(key);
    }

    static AlertDialog latestDialog() {
        // Runs posted work first, so a dialog that a click posted is already shown.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Waits for the dialog's message, which a background task sets. */
    static String awaitMessage(AlertDialog dialog, String start) throws InterruptedException {
        // Polls at most 100 times with 50 ms sleeps, about 5 seconds, idling the main looper each
        // time so the background task's result is posted; it returns the text even on timeout,
        // letting the caller's assertEquals show what was there.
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
        // Confirms the entry's dialog, which starts the authorization request.
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("無法取得Google Drive權限"));
        // As a consent screen would leave it, then its answer with the token.
        activity.pendingDriveAction = action;
        Intent data = new Intent();
        // Builds the result intent with a success status and an authorization result carrying the
        // access token "token" and the drive.file scope, under the extra keys "status" and
        // "authorization_result".
        SafeParcelableSerializer.serializeToIntentExtra(Status.RESULT_SUCCESS, data, "status");
        SafeParcelableSerializer.serializeToIntentExtra(new AuthorizationResult(null, "token", null,
                Collections.singletonList("https://www.googleapis.com/auth/drive.file"), null, null), data, "authorization_result");
        // Hands that result straight to a SettingsActionHandler for the activity; the messages the
        // tests then read show that the pending action runs after it.
        new SettingsActionHandler(activity, 0).onActivityResult(new ActivityResult(Activity.RESULT_OK, data));
    }

    @Test
    public void driveBackupThenRestoreBringsTheLearnedWordsBack() throws Exception {
        // Typing the reading and picking 市 teaches the user dictionary that word for this reading.
        ImeHarness harness = new ImeHarness().type("ㄕ", "ˋ", "市");
        harness.press(-5);
        ZhuYinIMESettingsActivity activity = settings();
        // Points the Drive client at the local server; commit() writes synchronously, so the
        // setting is in place before the first click.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString(GDriveDownloader.BASE_URL_KEY, drive.start()).commit();

        driveAction(activity, R.string.pref_backup_user_phrases_to_gdrive, ZhuYinIMESettingsActivity.DriveAction.BACKUP);
        // The message starts with 已 only once the upload has finished, so awaitMessage waits on
        // that prefix.
        assertEquals("已備份使用者詞庫到Google Drive", awaitMessage(latestDialog(), "已"));

        clearLearnedWords();
        // With the learned words gone, the default 是 leads again, so the restore below has
        // something to bring back.
        assertEquals("是", firstCandidate(harness, "ㄕ", "ˋ"));

        driveAction(activity, R.string.pref_restore_user_phrases_from_gdrive, ZhuYinIMESettingsActivity.DriveAction.RESTORE);
        assertEquals("已從Google Drive還原使用者詞庫", awaitMessage(latestDialog(), "已"));
        // The restored word 市 leads the candidates again.
        assertEquals("市", firstCandidate(harness, "ㄕ", "ˋ"));
    }

    @Test
    public void driveRestoreWithoutABackupOrConsentSaysSo() throws Exception {
        ZhuYinIMESettingsActivity activity = settings();
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString(GDriveDownloader.BASE_URL_KEY, drive.start()).commit();
        // The server has had nothing uploaded in this test, so the restore finds no backup.
        driveAction(activity, R.string.pref_restore_user_phrases_from_gdrive, ZhuYinIMESettingsActivity.DriveAction.RESTORE);
        assertEquals("Google Drive上沒有使用者詞庫的備份", awaitMessage(latestDialog(), "Google"));

        // A consent screen that is cancelled comes back as RESULT_CANCELED with no data; the
        // pending action is set first as it would be before the screen opened.
        activity.pendingDriveAction = ZhuYinIMESettingsActivity.DriveAction.BACKUP;
        new SettingsActionHandler(activity, 0).onActivityResult(new ActivityResult(Activity.RESULT_CANCELED, null));
        assertEquals("無法取得Google Drive權限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exportedPhrasesImportBackIntoTheKeyboard() {
        ImeHarness harness = new ImeHarness().type("ㄕ", "ˋ", "市");
        harness.press(-5);
        ZhuYinIMESettingsActivity activity = settings();
        preference(activity, "export_user_phrases").performClick();
        // OK in the export dialog writes user_words_phrases.db into the backup folder.
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new File(Tool.getBackupDirectory(), "user_words_phrases.db").exists());

        clearLearnedWords();
        // Importing the exported .db file restores the learned word that clearLearnedWords
        // removed.
        assertEquals("使用者詞庫已還原", importFile(activity, "user_words_phrases.db"));
        assertEquals("市", firstCandidate(harness, "ㄕ", "ˋ"));
    }

    @Test
    public void aCzyBackupReplacesTheUserDatabaseAndAnUnreadableOneFails() throws Exception {
        ImeHarness harness = new ImeHarness().type("ㄕ", "ˋ", "事");
        harness.press(-5);
        ZhuYinIMESettingsActivity activity = settings();
        try (Cursor checkpoint = DictionaryInfo.instance.getDatabase().database.rawQuery("PRAGMA wal_checkpoint(FULL)", null)) {
            checkpoint.moveToFirst();
        }
        File folder = Tool.getBackupDirectory();
        folder.mkdirs();
        // A .czy backup is the database file gzipped, written here by the test rather than by
        // export.
        try (FileInputStream in = new FileInputStream(activity.getDatabasePath("user_words_phrases.db"));
             OutputStream out = new GZIPOutputStream(new FileOutputStream(new File(folder, "backup.czy")))) {
            in.transferTo(out);
        }
        try (OutputStream out = new FileOutputStream(new File(folder, "broken.czy"))) {
            // Plain text with no gzip header, so restoring it has to fail.
            out.write("not a backup".getBytes());
        }
        clearLearnedWords();
        assertEquals("使用者詞庫還原失敗", importFile(activity, "broken.czy"));
        // The failed import leaves the cleared state, with 是 still first.
        assertEquals("是", firstCandidate(harness, "ㄕ", "ˋ"));
        assertEquals("使用者詞庫已還原", importFile(activity, "backup.czy"));
        // The good backup brings back 事 as the first candidate.
        assertEquals("事", firstCandidate(harness, "ㄕ", "ˋ"));
    }

    @Test
    public void phrasesMoveToExternalStorageAndBack() {
        ImeHarness harness = new ImeHarness();
        ZhuYinIMESettingsActivity activity = settings();
        Preference entry = preference(activity, activity.getString(R.string.pref_phrases_to_sd));
        // The first click and OK move the phrase files to external storage.
        entry.performClick();
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ZhuYinIMESettings settings = ZhuYinIMESettings.instance;
        // Location 1 with dictionaryPath set marks the external copy, and the entry's title now
        // offers the way back.
        assertEquals(1, settings.phraseLocation);
        assertTrue(new File(settings.dictionaryPath, "words.tab").exists());
        assertEquals(activity.getString(R.string.phrases_to_internal_mem_title), entry.getTitle().toString());
        // Deleting the internal copies makes the lookup below depend on the external words.tab and
        // words.idx.
        new File(activity.getFilesDir(), "words.tab").delete();
        new File(activity.getFilesDir(), "words.idx").delete();
        assertEquals("是", firstCandidate(harness, "ㄕ", "ˋ"));

        // The second click and OK move the phrases back: location 0, no dictionary path, and
        // words.tab again in the app's files folder.
        entry.performClick();
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, settings.phraseLocation);
        assertEquals(null, settings.dictionaryPath);
        assertTrue(new File(activity.getFilesDir(), "words.tab").exists());
        assertEquals("是", firstCandidate(harness, "ㄕ", "ˋ"));
    }

    @Test
    public void contactNamesBecomeCandidatesUntilTheyAreDeleted() {
        ImeHarness harness = new ImeHarness();
        ZhuYinIMESettingsActivity activity = settings();
        // Contact import needs READ_CONTACTS, and the contacts provider must be registered under
        // ContactsContract.AUTHORITY before the click.
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        preference(activity, "import_contacts").performClick();
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已匯入 2 個聯絡人", ShadowToast.getTextOfLatestToast());
        // Typing a full name's reading, syllable by syllable, puts that imported name first.
        assertEquals("高明月", firstCandidate(harness, "ㄍ", "ㄠ", " ", "ㄇ", "ㄧ", "ㄥ", "ˊ", "ㄩ", "ㄝ", "ˋ"));
        assertEquals("文美", firstCandidate(harness, "ㄨ", "ㄣ", "ˊ", "ㄇ", "ㄟ", "ˇ"));

        preference(activity, activity.getString(R.string.pref_delete_contacts_key)).performClick();
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Sums the rows of all three user_phrase tables; 0 shows the delete removed every imported
        // name, whichever table held it.
        try (Cursor left = DictionaryInfo.instance.getDatabase().database.rawQuery(
                "SELECT (SELECT COUNT(*) FROM user_phrase) + (SELECT COUNT(*) FROM user_phrase_2)"
                        + " + (SELECT COUNT(*) FROM user_phrase_3)", null)) {
            left.moveToFirst();
            assertEquals(0, left.getInt(0));
        }
    }
}
