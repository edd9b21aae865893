package tw.torrevex.preference

import android.content.Context
import android.content.SharedPreferences
import unnamed.SettingsProvider

/**
 * The settings singleton, loaded from and saved to the default SharedPreferences.
 */
class ZhuYinIMESettings(@JvmField val context: Context, @JvmField val mSharedPref: SharedPreferences) : SettingsProvider {

    /** Keeps the five-character user phrases in memory (Dictionary.userPhrasesByPhonetic). */
    @JvmField var cacheUserPhrases = true
    /** Folder of the dictionary files; blank means the files folder. */
    @JvmField var dictionaryPath: String? = null

    companion object {
        lateinit var instance: ZhuYinIMESettings

        @JvmStatic
        fun initInstance(context: Context, sharedPreferences: SharedPreferences) {
            instance = ZhuYinIMESettings(context, sharedPreferences)
        }
    }
}
