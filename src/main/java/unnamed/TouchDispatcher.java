/*
 * Routes touches to one of several keyboard views. The type fixed at construction picks the
 * handling, and the target is cast to that view's class on every event. Type 0 dismisses an emoji
 * preview without consuming the event, type 1 drags a height splitter and clicks on release, and
 * type 3 keeps voice recognition running while a finger is down. Every other type returns false.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import java.util.List;

import tw.torrevex.view.EmojiKeyboardView;
import tw.torrevex.view.KeyboardHeightSettingView;
import tw.torrevex.view.VoiceRecognitionView;

public final class TouchDispatcher implements View.OnTouchListener {
    public final Object target;
    public final int type;

    public TouchDispatcher(Object object, int type) {
        this.type = type;
        this.target = object;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((EmojiKeyboardView) obj).dismissPreview();
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false;
            case 1:
                KeyboardHeightSettingView keyboardHeightSettingView = (KeyboardHeightSettingView) obj;
                int action = event.getAction();
                // Consuming DOWN is what makes the later MOVE and UP events arrive here.
                if (action == MotionEvent.ACTION_DOWN) {
                    return true;
                }
                // UP skips to the click below; CANCEL clears the stored offset, and other non-MOVE
                // actions go unconsumed.
                if (action != MotionEvent.ACTION_UP) {
                    if (action != MotionEvent.ACTION_MOVE) {
                        if (action == MotionEvent.ACTION_CANCEL) {
                            keyboardHeightSettingView.lastTouchY = -1;
                        }
                        return false;
                    }
                    int offset = keyboardHeightSettingView.lastTouchY;
                    // -1 marks that no drag is in progress. The first MOVE stores the distance
                    // from finger to splitter, so the splitter keeps that gap instead of jumping
                    // under the finger.
                    if (offset == -1) {
                        keyboardHeightSettingView.lastTouchY = ((int) event.getRawY()) - keyboardHeightSettingView.splitterPosition;
                    }
                    int rawY = ((int) event.getRawY()) - keyboardHeightSettingView.lastTouchY;
                    int height = keyboardHeightSettingView.getHeight();
                    // Clamps the new position into the range from height - splitterLimit to height
                    // - splitterBottomLimit. With height 1000 and limits 600 and 200, the range is
                    // 400 to 800, so 900 becomes 800, 300 becomes 400 and 500 stays.
                    int minPosition = height - keyboardHeightSettingView.splitterLimit;
                    int maxPosition = height - keyboardHeightSettingView.splitterBottomLimit;
                    keyboardHeightSettingView.setSplitterPosition(rawY <= maxPosition ? Math.max(rawY, minPosition) : maxPosition);
                    return true;
                }
                // Release counts as a click and resets the offset, so the next gesture starts
                // fresh.
                keyboardHeightSettingView.performClick();
                keyboardHeightSettingView.lastTouchY = -1;
                return true;
            case 3:
                VoiceRecognitionView voiceRecognitionView = (VoiceRecognitionView) obj;
                CompoundButton toggleButton = voiceRecognitionView.toggleButton;
                List list = VoiceRecognitionView.sharedList;
                int action2 = event.getAction();
                // Actions 0, 1 and 3 are ACTION_DOWN, ACTION_UP and ACTION_CANCEL. The isChecked
                // tests keep start and stop from running twice per press, and every action is
                // consumed.
                if (action2 != 0) {
                    if (action2 == 1 || action2 == 3) {
                        if (toggleButton.isChecked()) {
                            toggleButton.setChecked(false);
                            voiceRecognitionView.handleRecognitionStop();
                        }
                    }
                } else if (!toggleButton.isChecked()) {
                    toggleButton.setChecked(true);
                    voiceRecognitionView.handleRecognitionStart();
                }
                return true;
            default:
                return false;
        }
    }
}
