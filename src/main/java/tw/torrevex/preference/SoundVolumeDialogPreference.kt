/*
 * A dialog preference that holds keypress volume, sound name and vibration duration, with its
 * dialog layout set at construction. SoundVolumeDialogFragment reads the values through the
 * getters when it opens. On a positive close it writes them back with persistData, then calls
 * updateSummary and notifyChanged.
 */
package tw.torrevex.preference

import android.content.Context
import android.util.AttributeSet
import androidx.preference.DialogPreference
import androidx.preference.R
import unnamed.StringHelper

class SoundVolumeDialogPreference @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.dialogPreferenceStyle,
        defStyleRes: Int = 0) : DialogPreference(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Kept only in these fields; persistData assigns them but does not write them to
     * SharedPreferences.
     */
    private var volume = 0
    private var vibrateDuration = 0
    private var soundName: String? = null
    fun getVolume(): Int {
        return volume
    }

    fun getVibrateDuration(): Int {
        return vibrateDuration
    }

    fun getSoundName(): String? {
        return soundName
    }

    init {
        dialogLayoutResource = tw.torrevex.core.R.layout.sound_volume_pref
    }

    /**
     * Joins the volume part, the sound name part and the vibration part with full-width commas,
     * using the zero labels when volume or duration is 0.
     */
    fun updateSummary() {
        val sb = StringBuilder()
        sb.append(if ((volume == 0)) "靜音" else StringHelper.withPrefix(volume, "音量："))
        sb.append("，").append(StringHelper.prefixText("按鍵音：", soundName))
        sb.append("，").append(if ((vibrateDuration == 0)) "不振動" else StringHelper.wrapNumber(vibrateDuration,"振動時間：", "毫秒"))
        summary = sb.toString()
    }

    fun persistData(volume: Int, vibrateDuration: Int, soundName: String?) {
        this.volume = volume
        this.vibrateDuration = vibrateDuration
        this.soundName = soundName
    }

    // Made public so the dialog fragment can refresh this preference after saving.
    public override fun notifyChanged() {
        super.notifyChanged()
    }
}
