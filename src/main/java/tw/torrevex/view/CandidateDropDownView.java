/*
 * Shows a list of candidates as a six-column grid of tappable texts inside a scroll view, under a
 * row of three buttons. setCandidates rebuilds the grid and tags each text with its Candidate. A
 * tap stores that candidate as the selection, dispatches a CANDIDATE_PICKED event to the state
 * machine, then empties the grid and asks the IME to dismiss the drop-down. getSelectedCandidate
 * returns the stored selection, which every rebuild resets to null.
 */
package tw.torrevex.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

import tw.torrevex.ZhuYinIME;
import tw.torrevex.core.engine.Candidate;
import tw.torrevex.core.state.EventData;
import tw.torrevex.core.state.StateMachine;
import tw.torrevex.preference.ZhuYinIMESettings;

import unnamed.CandidateDropDownClickListener;
import unnamed.CandidateSource;

/**
 * The expand button's list: every candidate of the bar in a scrolling grid, with buttons to close
 * it and to page up and down. Tapping a candidate picks it as a tap on the bar would.
 */
public class CandidateDropDownView extends LinearLayout implements CandidateSource, View.OnClickListener {
    public ZhuYinIME owner;
    public final ScrollView scroller;
    public final GridLayout grid;
    /** Cached drawables of the theme; dropped when the colours change. */
    public Object cache;
    /**
     * Set by onClick and cleared again by the setCandidates(null) that follows, so it is non-null
     * only while a tap's event is being dispatched.
     */
    public Candidate selectedCandidate;

    public CandidateDropDownView(ZhuYinIME owner) {
        super(owner);
        this.owner = owner;
        setOrientation(VERTICAL);
        // The background colour is read from the theme once, here; only the candidate text colour
        // is read again on each setCandidates call.
        setBackgroundColor(ZhuYinIMESettings.instance.getKeyboardTheme().getKeyboardBackgroundColor());
        LinearLayout buttons = new LinearLayout(owner);
        String[] labels = {"✕", "▲", "▼"};
        for (int i = 0; i < labels.length; i++) {
            Button button = new Button(owner);
            button.setText(labels[i]);
            // The button's index, 0 to 2 in label order, is passed to the listener so it can tell
            // the three buttons apart.
            button.setOnClickListener(new CandidateDropDownClickListener(this, i));
            buttons.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(buttons);
        scroller = new ScrollView(owner);
        grid = new GridLayout(owner);
        grid.setColumnCount(6);
        scroller.addView(grid);
        // Zero height with weight 1 makes the scroller fill all the height left under the button
        // row.
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public void setCandidates(List<Candidate> candidates) {
        // The old grid and the selection are cleared first, so a null list leaves an empty grid
        // with nothing selected.
        grid.removeAllViews();
        selectedCandidate = null;
        if (candidates == null)
            return;
        int color = ZhuYinIMESettings.instance.getKeyboardTheme().getCandidateTextColor();
        for (Candidate candidate : candidates) {
            TextView text = new TextView(getContext());
            text.setText(candidate.getDisplayText());
            text.setTextColor(color);
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
            text.setGravity(Gravity.CENTER);
            text.setPadding(16, 16, 16, 16);
            // The tag carries the candidate, and onClick reads it back from the tapped view.
            text.setTag(candidate);
            text.setOnClickListener(this);
            grid.addView(text);
        }
    }

    @Override
    public Candidate getSelectedCandidate() {
        return selectedCandidate;
    }

    @Override
    public void onClick(View view) {
        // The selection is stored before the event is dispatched, so getSelectedCandidate reports
        // the tapped candidate while the event is handled; the grid and the selection are cleared
        // only afterwards.
        selectedCandidate = (Candidate) view.getTag();
        StateMachine.instance.dispatch(new EventData(EventData.CANDIDATE_PICKED, 0));
        setCandidates(null);
        owner.dismissDropDown();
    }
}
