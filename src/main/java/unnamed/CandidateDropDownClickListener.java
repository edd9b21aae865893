/*
 * Click handler for the candidate drop-down, whose action is fixed by a selector passed at
 * construction. Every branch first resets the ZhuYinIME input and sets input mode 0. Selector 0
 * then clears the candidates and dismisses the owner's drop-down, 1 pages the scroller up, and any
 * other value pages it down.
 */
package unnamed;

import android.view.View;

import tw.torrevex.ZhuYinIME;
import tw.torrevex.view.CandidateDropDownView;

public final class CandidateDropDownClickListener implements View.OnClickListener {
    /**
     * Picks the onClick branch; any value other than 0 or 1, negatives included, takes the
     * page-down path.
     */
    public final int selector;
    public final CandidateDropDownView dropDownView;

    public CandidateDropDownClickListener(CandidateDropDownView candidateDropDownView, int i) {
        this.selector = i;
        this.dropDownView = candidateDropDownView;
    }

    @Override
    public final void onClick(View view) {
        int i = this.selector;
        CandidateDropDownView candidateDropDownView = this.dropDownView;
        switch (i) {
            case 0:
                ZhuYinIME ime = ZhuYinIME.getInstance();
                ime.resetInput();
                ime.setInputMode(0);
                // Null candidates are set before the drop-down is dismissed, so the view is
                // emptied as it closes.
                candidateDropDownView.setCandidates(null);
                candidateDropDownView.owner.dismissDropDown();
                return;
            case 1:
                ZhuYinIME ime2 = ZhuYinIME.getInstance();
                ime2.resetInput();
                ime2.setInputMode(0);
                // 33 is the upward focus direction
                candidateDropDownView.scroller.pageScroll(33);
                return;
            default:
                ZhuYinIME ime3 = ZhuYinIME.getInstance();
                ime3.resetInput();
                ime3.setInputMode(0);
                // 130 is the downward focus direction
                candidateDropDownView.scroller.pageScroll(130);
                return;
        }
    }
}
