package tw.torrevex.view;

import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;

import tw.torrevex.ZhuYinIME;

/**
 * Sets SELECTING only when the editor reports a non-empty selection. No connection or no extracted
 * text counts as UNSELECTED.
 */
class ArrowPaneView$3 implements Runnable {
    public final ArrowPaneView pane;

    public ArrowPaneView$3(ArrowPaneView pane) {
        this.pane = pane;
    }

    @Override
    public final void run() {
        InputConnection ic = ZhuYinIME.getInstance().getCurrentInputConnection();
        if (ic != null) {
            ExtractedText et = ic.getExtractedText(new ExtractedTextRequest(), 0);
            if (et != null &&
                    et.selectionStart != et.selectionEnd)
                pane.setSelectingState(ArrowPaneView.SelectingState.SELECTING);
            else
                pane.setSelectingState(ArrowPaneView.SelectingState.UNSELECTED);
        } else {
            pane.setSelectingState(ArrowPaneView.SelectingState.UNSELECTED);
        }
    }
}
