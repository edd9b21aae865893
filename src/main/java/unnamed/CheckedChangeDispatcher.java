package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import java.util.List;

import tw.torrevex.view.VoiceRecognitionView;

/**
 * The view is a VoiceRecognitionView (kind 0, the Material chip's own dispatch, is the library's
 * and is left out); another view throws ClassCastException on the first change.
 */
public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    public final View view;
    public final int kind;

    public CheckedChangeDispatcher(View view, int i) {
        this.kind = i;
        this.view = view;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = this.kind;
        View view = this.view;
        switch (i) {
            default:
                VoiceRecognitionView voiceRecognitionView = (VoiceRecognitionView) view;
                List list = VoiceRecognitionView.ITEMS;
                // Throws NullPointerException straight away if no button is passed.
                compoundButton.getClass();
                // Checked starts recognition and unchecked stops it. No other state is consulted.
                if (isChecked) {
                    voiceRecognitionView.handleRecognitionStart();
                    break;
                } else {
                    voiceRecognitionView.handleRecognitionStop();
                    break;
                }
        }
    }
}
