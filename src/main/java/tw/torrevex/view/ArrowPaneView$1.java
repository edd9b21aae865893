package tw.torrevex.view;

import android.view.inputmethod.InputConnection;

import tw.torrevex.ZhuYinIME;

/**
 * Selects all text in the editor, then schedules a re-check so the state follows the selection the
 * editor reports.
 */
class ArrowPaneView$1 implements Runnable {
    public final ArrowPaneView pane;

    public ArrowPaneView$1(ArrowPaneView pane) {
        this.pane = pane;
    }

    @Override
    public final void run() {
        InputConnection ic = ZhuYinIME.getInstance().getCurrentInputConnection();
        if (ic != null) {
            ic.performContextMenuAction(android.R.id.selectAll);
        }
        pane.scheduleSelectionUpdate();
    }
}
