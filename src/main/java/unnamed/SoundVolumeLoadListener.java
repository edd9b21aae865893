/*
 * Bridges SoundPool load completion to a SoundVolumeDialogFragment. When a sample finishes
 * loading, the dialog plays its preview, but only if its previewOnLoad flag is set at that moment.
 */
package unnamed;

import android.media.SoundPool;

import tw.torrevex.preference.SoundVolumeDialogFragment;

public final class SoundVolumeLoadListener implements SoundPool.OnLoadCompleteListener {
    public final SoundVolumeDialogFragment dialog;

    public SoundVolumeLoadListener(SoundVolumeDialogFragment soundVolumeDialogFragment) {
        this.dialog = soundVolumeDialogFragment;
    }

    @Override // android.media.SoundPool.OnLoadCompleteListener
    public final void onLoadComplete(SoundPool soundPool, int i, int i2) {
        SoundVolumeDialogFragment soundVolumeDialogFragment = this.dialog;
        // The sample id and status arguments are not checked, so the flag alone decides whether
        // playPreview runs.
        if (soundVolumeDialogFragment.previewOnLoad) {
            soundVolumeDialogFragment.playPreview();
        }
    }
}
