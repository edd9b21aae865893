package tw.torrevex.view;

import tw.torrevex.ZhuYinIME;

/**
 * Collapses the selection, then re-checks the state after 30 ms.
 */
class ArrowPaneView$2 implements Runnable {
    public final ArrowPaneView pane;

    public ArrowPaneView$2(ArrowPaneView pane) {
        this.pane = pane;
    }

    @Override
    public final void run() {
        ZhuYinIME.getInstance().collapseSelection();
        pane.scheduleSelectionUpdate();
    }
}
