/*
 * Shows a preference dialog where the user sets keypress volume, picks a keypress sound and sets
 * vibration duration, and can preview the result with a SoundPool and the system Vibrator. The
 * starting values come from the attached SoundVolumeDialogPreference in onCreate. onBindDialogView
 * binds them to two seek bars and a spinner, and the fragment's own fields are then edited live as
 * the user moves the controls. Each sound change rebuilds the SoundPool and loads the chosen raw
 * resource, and previewOnLoad records whether a finished load should play. On a positive close the
 * fields are written back to the preference and to the ZhuYinIMESettings instance, while the pool
 * is released on any close and again in onDestroy.
 */
package tw.torrevex.preference

import android.app.Dialog
import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Bundle
import android.os.Vibrator
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import androidx.preference.PreferenceDialogFragmentCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Locale
import tw.torrevex.core.R
import unnamed.StringHelper
import unnamed.SoundVolumeLoadListener

class SoundVolumeDialogFragment : PreferenceDialogFragmentCompat(), SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    companion object

    private var volumeSeekBar: SeekBar? = null
    private var vibrateSeekBar: SeekBar? = null
    private var volumeText: TextView? = null
    private var vibrateText: TextView? = null
    private var soundSpinner: Spinner? = null
    /**
     * Working copies of the settings that the controls change live; they are saved only when the
     * dialog closes with the positive button.
     */
    private var volume = 0
    private var vibrateDuration = 0
    private var soundName: String? = null
    private var vibrator: Vibrator? = null
    private var soundPool: SoundPool? = null
    /**
     * Id returned by SoundPool.load for the current sound, or 0 when loading failed.
     */
    private var soundId = 0

    /**
     * Set before a user-initiated sound reload so the preview plays once loading completes, and
     * cleared on each bind so the initial load stays silent.
     */
    @JvmField var previewOnLoad = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assumes the attached preference is a SoundVolumeDialogPreference; any other type throws
        // ClassCastException here.
        volume = (preference as SoundVolumeDialogPreference).getVolume()
        vibrateDuration = (preference as SoundVolumeDialogPreference).getVibrateDuration()
        soundName = (preference as SoundVolumeDialogPreference).getSoundName()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (soundPool != null) {
            soundPool!!.release()
            soundPool = null
        }
    }

    /**
     * Builds a Material dialog in place of the base class's dialog, with the fragment itself as
     * button listener, so the base class records which button was pressed and passes that to
     * onDialogClosed.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context: Context = requireContext()
        val builder = MaterialAlertDialogBuilder(context)
        builder.setTitle(preference.dialogTitle)
        builder.setIcon(preference.dialogIcon)
        builder.setPositiveButton(preference.positiveButtonText, this)
        builder.setNegativeButton(preference.negativeButtonText, this)
        // When the preference supplies a layout, the custom view replaces the message; otherwise
        // the plain dialog message is shown.
        val contentView = onCreateDialogView(context)
        if (contentView != null) {
            onBindDialogView(contentView)
            builder.setView(contentView)
        } else {
            builder.setMessage(preference.dialogMessage)
        }
        return builder.create()
    }

    override fun onBindDialogView(view: View) {
        super.onBindDialogView(view)
        previewOnLoad = false
        volumeSeekBar = view.findViewById(R.id.sound_volume_seek)
        volumeSeekBar?.setProgress(volume)
        volumeSeekBar?.setOnSeekBarChangeListener(this)
        volumeText = view.findViewById(R.id.sound_volume_progress)
        volumeText?.setText(if ((volume == 0)) "靜音" else StringHelper.withPrefix(volume, "音量："))
        soundSpinner = view.findViewById<Spinner?>(R.id.sound_file_spinner)
        val standardSoundEntry: String = requireContext().getString(R.string.pref_sound_name_standard)
        // The standard sound maps to spinner position 0, and any other name selects the position
        // given by its last two characters, so a name ending in "07" selects 7.
        if ((standardSoundEntry == soundName)) {
            soundSpinner?.setSelection(0)
        } else {
            try {
                var index = 0
                soundName?.let({ soundName ->
                    val suffix: String = soundName.substring(if (soundName.length < 2) 0 else (soundName.length - 2))
                    index = suffix.toInt()
                })
                soundSpinner?.setSelection(index)
            } catch (e: NumberFormatException) {
                // A name whose suffix is not a number falls back to the first entry.
                soundSpinner?.setSelection(0)
            }
        }
        // Captured so the listener below ignores the selection event fired for the position set
        // during binding.
        val initialPosition = soundSpinner?.selectedItemPosition
        soundSpinner?.setOnItemSelectedListener( object : AdapterView.OnItemSelectedListener {
            private var lastPosition = initialPosition
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int,
                                        id: Long) {
                if (position == lastPosition) return
                lastPosition = position
                soundName = soundSpinner?.getItemAtPosition(position).toString()
                // The preview plays once the new sound has loaded.
                previewOnLoad = true
                reloadSound()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })
        // Loads the sound for the initial selection without a preview, because previewOnLoad was
        // cleared above.
        reloadSound()
        val soundPlayButton = view.findViewById<View?>(R.id.sound_button)
        soundPlayButton?.setOnClickListener(this)
        val vibratorAvailable: Boolean = isVibratorAvailable()
        // Without a vibrator the duration is forced to 0 and its seek bar is disabled, so a
        // positive close saves 0.
        if (!vibratorAvailable) {
            vibrateDuration = 0
        }
        vibrateSeekBar = view.findViewById(R.id.vibrate_duration_seek)
        vibrateSeekBar?.setProgress(vibrateDuration)
        vibrateSeekBar?.setOnSeekBarChangeListener(this)
        vibrateSeekBar?.setEnabled(vibratorAvailable)
        vibrateText = view.findViewById(R.id.vibrate_duration_progress)
        vibrateText?.setText(getVibrationLabel())
    }

    override fun onClick(v: View?) {
        playPreview()
    }

    /**
     * Both seek bars share this listener, and the bar instance decides which field and label to
     * update.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (seekBar == volumeSeekBar) {
            volume = progress
            volumeText?.setText(if (progress == 0) "靜音" else StringHelper.withPrefix(volume, "音量："))
        } else if (seekBar == vibrateSeekBar) {
            vibrateDuration = progress
            vibrateText?.setText(getVibrationLabel())
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
    /**
     * Releases the preview pool on any close. On a positive result the values go to the
     * preference, then to the settings singleton (which is saved), then to the summary, and
     * finally to the settings activity if one is current.
     */
    override fun onDialogClosed(positiveResult: Boolean) {
        if (soundPool != null) {
            soundPool!!.release()
            soundPool = null
        }
        if (positiveResult) {
            val pref = preference as SoundVolumeDialogPreference
            pref.persistData(volume, vibrateDuration, soundName)
            val settings = ZhuYinIMESettings.instance
            settings.volume = volume
            settings.vibrateDuration = vibrateDuration
            settings.soundName = soundName
            settings.save()
            pref.updateSummary()
            pref.notifyChanged()
            ZhuYinIMESettingsActivity.currentInstance()?.reloadSettings()
        }
    }

    /**
     * Caches the Vibrator on first use; any exception from the lookup or from hasVibrator is
     * logged and reported as no vibrator.
     */
    private fun isVibratorAvailable(): Boolean {
        try {
            if (this.vibrator == null) {
                this.vibrator = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
            }
            return this.vibrator?.hasVibrator() ?: false
        } catch (e: Exception) {
            Log.e("SoundVolumeDialog", "Failed on calling Vibrator.hasVibrator()", e)
        }
        return false
    }

    /**
     * A zero duration gets a different label depending on whether the device can vibrate at all.
     */
    private fun getVibrationLabel(): String {
        if (vibrateDuration == 0) {
            return if (isVibratorAvailable()) "不振動" else "無振動器"
        }
        return StringHelper.wrapNumber(vibrateDuration,"振動時間：", "毫秒")
    }

    /**
     * Replaces the pool on every call, so at most one sound is loaded at a time, and attaches the
     * load listener before loading so completion is reported.
     */
    private fun reloadSound() {
        soundPool?.release()
        val audioAttributes: AudioAttributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
        soundPool = SoundPool.Builder().setMaxStreams(1).setAudioAttributes(audioAttributes).build()
        soundPool?.setOnLoadCompleteListener(SoundVolumeLoadListener(this))
        var s: String? = null
        soundSpinner?.selectedItem?.let({ selectedItem ->
            s = selectedItem.toString()
        })
        if (s != null) {
            // The name is taken from the spinner text rather than from soundName, and any
            // non-standard entry is resolved by reflection on R.raw, so an entry "Abc" looks up
            // field keypress_abc.
            if (s == requireContext().getString(R.string.pref_sound_name_standard)) {
                soundId = soundPool!!.load(requireContext(), R.raw.keypress_standard, 1)
            } else {
                try {
                    val resId: Int = R.raw::class.java.getField("keypress_" + s!!.lowercase(Locale.ROOT)).getInt(null)
                    soundId = soundPool!!.load(requireContext(), resId, 1)
                } catch (e: Exception) {
                    Log.e("SoundVolumeDialog", "Failed to load sound for name: $s", e)
                    soundId = 0
                }
            }
        }
    }

    /**
     * Called from the play button and public to other callers. It vibrates for the chosen number
     * of milliseconds and plays the loaded sound at volume/100 on both channels (40 gives 0.4f),
     * with priority 1, no loop and normal rate.
     */
    fun playPreview() {
        if (vibrateDuration > 0) {
            if (vibrator == null) {
                vibrator = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
            }
            vibrator?.vibrate(vibrateDuration.toLong())
        }
        if (volume > 0) {
            val volumeFloat = volume / 100.0f
            soundPool?.play(soundId.toInt(), volumeFloat, volumeFloat, 1, 0, 1.0f)
        }
    }
}
