/*
 * Cycles a persisted four-state counter and maps each state to one of four backup label strings,
 * saving the new state on every call.
 */
package tw.torrevex.billing

import tw.torrevex.core.R
import tw.torrevex.preference.ZhuYinIMESettings

object Consts {
    // TorreVex: 備援文字迴圈 (4 句，對應迴圈 state 0~3)
    var loopState = ZhuYinIMESettings.instance.infoLoop
    fun getBackupLabelRes(): Int {
        // Advances from the stored value rather than from loopState: a stored 3 gives (3+1)%4 = 0,
        // which picks the first label.
        loopState = (ZhuYinIMESettings.instance.infoLoop + 1) % 4
        saveLoopState()
        return when (loopState) {
            0 -> R.string.buy_torrevex_backup_1
            1 -> R.string.buy_torrevex_backup_2
            2 -> R.string.buy_torrevex_backup_3
            else -> R.string.buy_torrevex_backup_4
        }
    }

    // TorreVex: 持久化迴圈狀態到 SharedPreferences
    fun saveLoopState() {
        val pref = ZhuYinIMESettings.instance
        pref.infoLoop = loopState
        pref.mSharedPref.edit().putInt(pref.getPreferenceKey(R.string.pref_info_loop), pref.infoLoop).apply()
    }
}
