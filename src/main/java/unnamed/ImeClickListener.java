/*
 * Click handler for the input method, with its behavior fixed by a mode chosen at construction.
 * Both paths first finish composing and switch the keyboard to mode 0. Mode 0 then stops and
 * dismisses an open voice recognition pane, while any other mode sends key code 10 through
 * handleKey.
 */
package unnamed;

import android.view.View;

import tw.torrevex.ZhuYinIME;
import tw.torrevex.view.CandidateBar;
import tw.torrevex.view.VoiceRecognitionView;

public final class ImeClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final ZhuYinIME ime;

    public ImeClickListener(ZhuYinIME ime, int mode) {
        this.mode = mode;
        this.ime = ime;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                if (ime != null) {
                    ime.finishComposing();
                    ime.setKeyboardMode(0);
                }
                if (ime != null) {
                    // Close the voice recognition view shown in the candidate bar
                    CandidateBar candidateBar = ime.candidateBar;
                    VoiceRecognitionView voiceView = candidateBar.voiceRecognitionPane;
                    if (voiceView != null) {
                        voiceView.stop();
                        // The field is cleared so a repeat click sees null and does not stop the
                        // same pane twice.
                        candidateBar.voiceRecognitionPane = null;
                        candidateBar.popupView.dismiss();
                    }
                }
                return;
            default:
                if (ime != null) {
                    ime.finishComposing();
                    ime.setKeyboardMode(0);
                }
                if (ime != null) {
                    ime.handleKey(10, null);
                }
        }
    }
}
