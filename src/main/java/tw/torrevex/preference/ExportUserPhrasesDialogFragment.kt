package tw.torrevex.preference

import android.widget.Toast
import androidx.preference.PreferenceDialogFragmentCompat
import tw.torrevex.DictionaryHelper
import tw.torrevex.DictionaryInfo
import tw.torrevex.android.Tool
import java.io.File

/**
 * Exports the user database as a .db file in the backup folder, which the import from a file
 * reads back.
 */
class ExportUserPhrasesDialogFragment : PreferenceDialogFragmentCompat() {
    override fun onDialogClosed(positiveResult: Boolean) {
        if (!positiveResult) return
        val context = requireContext()
        val exported = try {
            // Writes what the write-ahead log still holds into the database file first.
            DictionaryInfo.instance?.database?.database?.rawQuery("PRAGMA wal_checkpoint(FULL)", null)?.use { it.moveToFirst() }
            val target = File(Tool.getBackupDirectory(), "user_words_phrases.db")
            target.parentFile?.mkdirs()
            DictionaryHelper.copyFile(context.getDatabasePath("user_words_phrases.db"), target)
            target.path
        } catch (e: Exception) {
            null
        }
        Toast.makeText(context, exported ?: "匯出使用者詞庫失敗", Toast.LENGTH_LONG).show()
    }
}
