package tw.torrevex.preference

import android.Manifest
import android.content.pm.PackageManager
import android.provider.ContactsContract
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceDialogFragmentCompat
import tw.torrevex.core.engine.Dictionary
import tw.torrevex.core.engine.WordComposer

/**
 * The dialog that adds the contacts' names as user phrases of type 'C', each character read by its
 * most used reading in the dictionary's words; deleting the contacts' phrases removes them again.
 */
class ImportContactsDialogFragment : PreferenceDialogFragmentCompat() {
    override fun onDialogClosed(positiveResult: Boolean) {
        if (!positiveResult) return
        val activity = requireActivity()
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.READ_CONTACTS), 0)
            return
        }
        val dictionary = WordComposer.instance?.dictionary ?: return
        dictionary.openDatabase()
        var count = 0
        activity.contentResolver.query(ContactsContract.Contacts.CONTENT_URI,
            arrayOf(ContactsContract.Contacts.DISPLAY_NAME), null, null, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                val name = cursor.getString(0)?.trim() ?: continue
                if (name.length !in 2..8) continue
                val phones = name.map { readingOf(dictionary, it) ?: return@map null }
                if (phones.contains(null)) continue
                dictionary.addUserPhrase(name, phones.map { it!! }.toTypedArray(), "C")
                count++
            }
        }
        WordComposer.instance.reloadUserData()
        Toast.makeText(activity, "已匯入 $count 個聯絡人", Toast.LENGTH_LONG).show()
    }

    /** The reading with the highest score among the words.tab records of this character. */
    private fun readingOf(dictionary: Dictionary, character: Char): CharArray? {
        val words = dictionary.wordsTab
        var best: String? = null
        var bestScore = Float.NEGATIVE_INFINITY
        var record = 0
        // Records are 8 bytes apart: the character at +2, the syllable code at +4, the score from +6.
        while (record + 10 <= words.capacity()) {
            if (words.getChar(record + 2) == character && words.getFloat(record + 6) > bestScore) {
                bestScore = words.getFloat(record + 6)
                best = Dictionary.toPhonetic(words.getShort(record + 4)).toString()
            }
            record += 8
        }
        return best?.let { WordComposer.toPhonetics(it) }
    }
}
