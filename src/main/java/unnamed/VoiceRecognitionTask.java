/*
 * Runnable that applies one of three actions to a VoiceRecognitionView, chosen by the mode fixed
 * at construction. Mode 0 calls fallBackToDeviceMic, and mode 1 checks the toggle button. Mode 2
 * handles an SCO timeout by unregistering the SCO receiver, then restarting recording and volume
 * monitoring.
 */
package unnamed;

import android.util.Log;

import java.util.List;

import tw.torrevex.view.VoiceRecognitionView;

public final class VoiceRecognitionTask implements Runnable {
    public final int mode;
    public final VoiceRecognitionView view;

    public VoiceRecognitionTask(VoiceRecognitionView voiceRecognitionView, int i) {
        this.mode = i;
        this.view = voiceRecognitionView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        VoiceRecognitionView voiceRecognitionView = this.view;
        switch (i) {
            case 0:
                List list = VoiceRecognitionView.ENTRIES;
                voiceRecognitionView.fallBackToDeviceMic();
                return;
            case 1:
                voiceRecognitionView.toggleButton.setChecked(true);
                return;
            case 2:
                List list2 = VoiceRecognitionView.ENTRIES;
                voiceRecognitionView.unregisterScoReceiver();
                Log.w("VoiceRecognitionView", "SCO connection timed out, falling back to built-in mic");
                voiceRecognitionView.startRecording();
                voiceRecognitionView.startVolumeMonitoring();
                return;
            // Every mode other than 0 and 2, negatives included, checks the toggle just as mode 1
            // does.
            default:
                voiceRecognitionView.toggleButton.setChecked(true);
                return;
        }
    }
}
