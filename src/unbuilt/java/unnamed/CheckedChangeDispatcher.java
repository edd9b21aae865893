package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import java.util.List;

import tw.torrevex.view.VoiceRecognitionView;

/**
 * Kind 0 needs the view to be a Chip, and any other kind needs a VoiceRecognitionView. A
 * mismatched view throws ClassCastException on the first change.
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
            case 0:
                Chip chip = (Chip) view;
                // The chip's j callback runs before its i listener. The first receives the chip,
                // the second the button that fired.
                ChipCheckedCallback callback = chip.j;
                if (callback != null) {
                    callback.onCheckedChanged(chip, isChecked);
                }
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.i;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                }
                break;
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
