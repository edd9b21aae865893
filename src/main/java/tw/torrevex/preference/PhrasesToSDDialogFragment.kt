package tw.torrevex.preference

import android.widget.Toast
import androidx.preference.PreferenceDialogFragmentCompat
import tw.torrevex.DictionaryHelper
import tw.torrevex.core.engine.Dictionary
import java.io.File

/**
 * The dialog that moves the phrase files (the dictionary files) between internal memory and
 * external storage; [ZhuYinIMESettings.phraseLocation] tells where they are, and
 * [ZhuYinIMESettings.dictionaryPath] names the external folder that the dictionary maps them from.
 */
class PhrasesToSDDialogFragment : PreferenceDialogFragmentCompat() {
    override fun onDialogClosed(positiveResult: Boolean) {
        if (!positiveResult) return
        val context = requireContext()
        val settings = ZhuYinIMESettings.instance
        val toExternal = settings.phraseLocation != 1
        val moved = try {
            val internal = context.filesDir
            val external = File(context.getExternalFilesDir(null), "dictionary")
            external.mkdirs()
            for (name in DictionaryHelper.DICTIONARY_FILES) {
                if (toExternal) DictionaryHelper.copyFile(File(internal, name), File(external, name))
                else DictionaryHelper.copyFile(File(external, name), File(internal, name))
            }
            settings.phraseLocation = if (toExternal) 1 else 0
            settings.dictionaryPath = if (toExternal) external.path else null
            settings.save()
            // The keyboard's dictionary maps its files again, from the new folder.
            Dictionary.instance?.run {
                close()
                openDatabase()
            }
            true
        } catch (e: Exception) {
            false
        }
        Toast.makeText(context, if (moved) "已搬移詞庫" else "搬移詞庫失敗", Toast.LENGTH_LONG).show()
        (activity as? ZhuYinIMESettingsActivity)?.refreshViews()
    }
}
