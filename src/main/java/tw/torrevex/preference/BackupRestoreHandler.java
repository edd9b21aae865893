/*
 * Restores the user dictionary from a file the user picked, and also serves as a preference click
 * handler. onActivityResult reads the picked document's display name through the content resolver
 * and picks a path by its extension. A ".czy" file is extracted with DictionaryHelper.extractFile
 * into a cache file, while a ".db" file is streamed raw into a temporary cache file. Either file
 * is then handed to Tool.copyDbFileToDatabase, and one dialog reports whether that succeeded.
 * onPreferenceClick launches the activity's signOut suspend call on the activity's lifecycle
 * scope.
 */
package tw.torrevex.preference;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.preference.Preference;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import tw.torrevex.DictionaryHelper;
import tw.torrevex.android.Tool;
import tw.torrevex.core.R;

import unnamed.PreferenceClickFilter;
import unnamed.SettingsRunnable;

public final class BackupRestoreHandler implements ActivityResultCallback<ActivityResult>, PreferenceClickFilter {
    /**
     * Supplies the content resolver, cache directory, message dialogs and lifecycle scope for both
     * callbacks.
     */
    public final ZhuYinIMESettingsActivity activity;

    public BackupRestoreHandler(ZhuYinIMESettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        ZhuYinIMESettingsActivity activity = this.activity;
        int resultCode = result.getResultCode();
        Intent data = result.getData();
        // A cancelled pick, or a result with no data intent, returns without any dialog; only a
        // result code of -1 with data goes on.
        if (resultCode == -1 && data != null) {
            Uri uri = data.getData();
            // A null projection returns every column; only the first row's DISPLAY_NAME is read.
            Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null, null);
            ZhuYinIMESettingsActivity.BackupFileType fileType = null;
            try {
                // A null or empty cursor leaves fileType null, which leads to the "please select a
                // czy file" dialog.
                if (cursor != null && cursor.moveToFirst()) {
                    String fileName = cursor.getString(cursor.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME));
                    Log.i("TorrevexSettings", "Select file name: " + fileName);
                    // The suffix match is case-sensitive because ignoreCase is false: "words.czy"
                    // gives CZY, but "WORDS.CZY" matches neither branch.
                    if (StringsKt.endsWith(fileName, ".czy", false)) fileType = ZhuYinIMESettingsActivity.BackupFileType.CZY;
                    else if (StringsKt.endsWith(fileName, ".db", false)) fileType = ZhuYinIMESettingsActivity.BackupFileType.DB;
                }
            } catch (Throwable t) {
                // closeFinally closes the cursor and attaches any failure from close to t as
                // suppressed, so the original error is the one rethrown.
                CloseableKt.closeFinally(cursor, t);
                throw t;
            }
            // On the normal path the cursor is closed here; closeFinally does nothing for a null
            // cursor.
            CloseableKt.closeFinally(cursor, null);

            if (fileType == null) {
                activity.showMessageDialog(R.string.please_select_czy_file, R.string.ok, new SettingsRunnable(activity, 0));
            } else {
                // Stays false whenever an exception is caught below, so every failure ends in the
                // "restore failed" dialog.
                boolean restored = false;
                switch (fileType) {
                    case CZY:
                        try {
                            InputStream inputStream = activity.getContentResolver().openInputStream(uri);
                            try {
                                // A fixed name in the cache directory, so each restore overwrites
                                // the previous extraction; it is deleted here only when extraction
                                // fails.
                                File extractedFile = new File(activity.getCacheDir(), "user_words_phrases.db");
                                boolean extractSuccess = DictionaryHelper.extractFile(extractedFile, inputStream);
                                boolean copySuccess = false;
                                if (extractSuccess) {
                                    copySuccess = Tool.copyDbFileToDatabase(activity, extractedFile);
                                } else {
                                    Log.e("BackupRestore", "extract file failed");
                                    extractedFile.delete();
                                }
                                // The catch below also closes the stream on failure, adding any
                                // close error as suppressed before rethrowing.
                                if (inputStream != null) inputStream.close();
                                restored = copySuccess;
                            } catch (Throwable t) {
                                if (inputStream != null) {
                                    try {
                                        inputStream.close();
                                    } catch (Throwable suppressed) {
                                        t.addSuppressed(suppressed);
                                    }
                                }
                                throw t;
                            }
                        } catch (Exception e) {
                            // Exceptions from opening, extracting, copying or closing are logged
                            // here and leave restored false; Errors are not caught and propagate.
                            Log.e("BackupRestore", "restoreUserDictionaryFromUri failed", e);
                        }
                        break;

                    case DB:
                        try {
                            InputStream inputStream = activity.getContentResolver().openInputStream(uri);
                            try {
                                // The ".tmp" name keeps the raw copy apart from the CZY extraction
                                // target.
                                File outDbFile = new File(activity.getCacheDir(), "user_words_phrases.db.tmp");
                                FileOutputStream outputStream = new FileOutputStream(outDbFile);
                                byte[] buffer = new byte[1024];
                                int len;
                                // Copies in 1 KB chunks until read returns -1 at end of stream,
                                // e.g. a 2500-byte file goes through as 1024, 1024 and 452 bytes.
                                while ((len = inputStream.read(buffer)) > 0) {
                                    outputStream.write(buffer, 0, len);
                                }
                                // The output is closed first so every byte is flushed to disk
                                // before copyDbFileToDatabase reads the file.
                                outputStream.close();
                                boolean copySuccess = Tool.copyDbFileToDatabase(activity, outDbFile);
                                // The temporary file is removed whether or not the copy succeeded.
                                outDbFile.delete();
                                if (inputStream != null) inputStream.close();
                                restored = copySuccess;
                            } catch (Throwable t) {
                                if (inputStream != null) {
                                    try {
                                        inputStream.close();
                                    } catch (Throwable suppressed) {
                                        t.addSuppressed(suppressed);
                                    }
                                }
                                throw t;
                            }
                        } catch (Exception e) {
                            Log.e("BackupRestore", "restoreUserDictionaryFromUriRaw failed", e);
                        }
                        break;
                }
                // Both restore paths end in this one dialog; it passes SettingsRunnable mode 1,
                // while the wrong-file dialog above passes mode 0.
                activity.showMessageDialog(restored ? R.string.restore_user_dictionary_success : R.string.restore_user_dictionary_failed, R.string.ok, new SettingsRunnable(activity, 1));
            }
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        ZhuYinIMESettingsActivity activity = this.activity;
        // The lambda calls the suspend signOut with the coroutine's continuation; lifecycleScope
        // cancels the coroutine when the activity is destroyed. Returning true marks the click as
        // handled.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> activity.signOut(continuation));
        return true;
    }
}
