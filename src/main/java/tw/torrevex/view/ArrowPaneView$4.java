package tw.torrevex.view;

import tw.torrevex.ZhuYinIME;

/**
 * Finishes a copy by collapsing the selection and setting UNSELECTED directly, without reading the
 * selection back.
 */
class ArrowPaneView$4 implements Runnable {
    public final ArrowPaneView pane;

    public ArrowPaneView$4(ArrowPaneView pane) {
        this.pane = pane;
    }

    @Override
    public final void run() {
        ZhuYinIME.getInstance().collapseSelection();
        pane.setSelectingState(ArrowPaneView.SelectingState.UNSELECTED);
    }
}
