/*
 * Touch listener that turns a press and release on a view into starting and stopping key repeat on
 * the IME's candidate bar. Before starting, it gives key feedback and works out a limit from the
 * cursor position.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

import tw.torrevex.ZhuYinIME;
import tw.torrevex.view.CandidateBar;
import tw.torrevex.view.VoiceRecognitionView;

public final class CandidateTouchListener implements View.OnTouchListener {
    public final int keyCode;

    public CandidateTouchListener(VoiceRecognitionView view, int keyCode) {
        this.keyCode = keyCode;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        List sharedList = VoiceRecognitionView.sharedList;
        int action = event.getAction();
        ZhuYinIME ime = ZhuYinIME.getInstance();
        // With no IME instance the touch is still consumed, but nothing else happens.
        if (ime == null) {
            return true;
        } else {
            CandidateBar candidateBar = ime.candidateBar;
            // Vibration and key sound come before the repeat starts, so feedback is given even if
            // startKeyRepeat throws.
            if (action == MotionEvent.ACTION_DOWN) {
                ime.vibrateKey();
                ime.playKeySound(0);
                int code = this.keyCode;
                int limit;
                // The limit depends on the key. Left arrow passes the cursor offset, right arrow
                // passes the length of the text after the cursor, and any other key passes
                // Integer.MAX_VALUE. For example, left with the cursor at 5 passes 5.
                if (code != KeyEvent.KEYCODE_DPAD_LEFT) {
                    if (code != KeyEvent.KEYCODE_DPAD_RIGHT) {
                        limit = Integer.MAX_VALUE;
                    } else {
                        limit = ime.getTextAfterCursorLength();
                    }
                } else {
                    limit = ime.getCursorOffset();
                }

                candidateBar.startKeyRepeat(code, limit);
                return true;
            } else if (action == MotionEvent.ACTION_UP) {
                candidateBar.cancelKeyRepeat();
                return true;
            } else {
                // Any other action, such as a move, returns false and leaves the event unconsumed.
                return false;
            }
        }
    }
}
