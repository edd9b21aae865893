package tw.torrevex.view;

import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.List;

import tw.torrevex.ZhuYinIME;

/**
 * The voice input pane; only the members the built classes call. Recording and recognition belong
 * to the voice input issue (issue 7).
 */
public class VoiceRecognitionView extends LinearLayout {
    public static final List<CharSequence> RESULTS = new ArrayList<>();
    public static final List<CharSequence> sharedList = new ArrayList<>();
    public final ZhuYinIME ime;
    public final CompoundButton toggleButton;
    public final List<TextView> textViews = new ArrayList<>();

    public VoiceRecognitionView(ZhuYinIME ime) {
        super(ime);
        this.ime = ime;
        toggleButton = new ToggleButton(ime);
        addView(toggleButton);
    }

    public void handleRecognitionStart() {
        toggleButton.setChecked(true);
    }

    public void handleRecognitionStop() {
        toggleButton.setChecked(false);
    }

    public void saveResult(CharSequence text) {
        RESULTS.add(0, text);
    }

    public void commitText(CharSequence text) {
        ime.commitText(text);
        saveResult(text);
    }

    public void releaseAll() {
        handleRecognitionStop();
    }
}
