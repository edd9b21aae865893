/*
 * Draws a horizontally paged row of candidates and turns touches and hardware keys into
 * selections, removal requests and page moves. On each draw, onDraw measures any candidate not yet
 * seen and caches its width, text width, text size and left offset in four parallel lists indexed
 * by candidate position, so setCandidates must clear them whenever the list changes. onDraw also
 * finds which candidate lies under the touch point and records it in selectedCandidate, which is
 * why a touch release only commits after a draw has happened. Paging works through firstVisibleIdx
 * and scrollX: ensureSelectedVisible moves forward and deepens scrollHistory, and popScrollHistory
 * moves back.
 */
package tw.torrevex.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.List;

import tw.torrevex.Environment;
import tw.torrevex.ZhuYinIME;
import tw.torrevex.billing.LicenseStateMachine;
import tw.torrevex.core.R;
import tw.torrevex.core.engine.Candidate;
import tw.torrevex.core.engine.CandidateListGroup;
import tw.torrevex.core.state.EventData;
import tw.torrevex.core.state.HkbCandidateSelectionState;
import tw.torrevex.core.state.HkbSuggestedWordState;
import tw.torrevex.core.state.State;
import tw.torrevex.core.state.StateMachine;
import tw.torrevex.core.state.SuggestedWordState;
import tw.torrevex.preference.KeyboardTheme;
import tw.torrevex.preference.ZhuYinIMESettings;

import unnamed.CandidateProvider;
import unnamed.DialogClickHandler;
import unnamed.DialogClickHandler2;
import unnamed.DispatchRunnable2;

/**
 * A view that displays a single horizontal row of {@link Candidate}s and pages through them.
 */
public class CandidateView extends View implements CandidateProvider {
    public ZhuYinIME ime;
    /**
     * Starts as the shared EMPTY list; setCandidates resets it to EMPTY and replaces it only with
     * a non-null list.
     */
    public List candidates = EMPTY;
    public static final ArrayList EMPTY = new ArrayList<>();
    public final GestureDetector gestureDetector;

    /**
     * Content-space x of the row's left edge; paging sets it to the cached offset of the new first
     * visible candidate.
     */
    public int scrollX;
    public boolean scrollPending;

    public Drawable highlightDrawable;
    public Drawable separatorDrawable;
    public Rect padding;
    /**
     * -1 in touchX and touchY means no active touch; onDraw then highlights only by selectedIndex.
     */
    public int touchX = -1;
    public int touchY = -1;
    /**
     * Filled by onDraw when it draws a highlighted candidate, not by the touch handler itself.
     */
    public Candidate selectedCandidate;
    /**
     * Captured when a move leaves the vertical band, so a later fling can still name the candidate
     * it started on.
     */
    public Candidate pressedCandidate;
    /**
     * -1 means nothing is selected by index.
     */
    public int selectedIndex;
    public boolean flinged;
    /**
     * Set when ACTION_UP arrives before any draw since ACTION_DOWN; onDraw then schedules the
     * deferred handling.
     */
    public boolean pendingRedraw;
    public boolean drawnSinceTouch;
    public final Paint textPaint;
    public final Paint labelPaint;
    public final Paint symbolPaint;
    public int textDescent;
    /**
     * 8 dp converted to pixels: at a density of 2.0 this is 16 px on each side of a candidate's
     * text.
     */
    public final int horizontalPadding;
    /**
     * Entry i exists only after candidate i has been measured by onDraw; all four caches grow
     * together.
     */
    public final ArrayList<Integer> itemWidths = new ArrayList<>();
    public final ArrayList<Integer> textWidths = new ArrayList<>();
    public final ArrayList<Float> textSizes = new ArrayList<>();
    /**
     * Left edge of each candidate in content coordinates, not adjusted for scrolling.
     */
    public final ArrayList<Integer> itemOffsets = new ArrayList<>();
    public int firstVisibleIdx;
    public int lastVisibleIdx;
    /**
     * Stack of first-visible indexes, one per page; historyDepth is the current page's slot in it.
     */
    public final ArrayList<Integer> scrollHistory = new ArrayList<>();
    public int historyDepth;
    /**
     * Smallest box width for a candidate: the width of "WWW" when candidates start with an ASCII
     * letter or digit, otherwise 0.
     */
    public int minItemWidth;
    public boolean removeDialogShowing;
    /**
     * Highest key label drawn on the current page, counted from 1; keys mapping beyond it are
     * rejected.
     */
    public int maxKeyIndex;
    public final ZhuYinIMESettings settings;
    /**
     * Name of the theme last applied; applyTheme returns early while it is unchanged.
     */
    public String skinName;
    public int highlightColor;
    public int normalColor;
    public int complementColor;
    public int suggestedColor;
    public int symbolColor;

    public CandidateView(Context context, AttributeSet attrs) {
        super(context, attrs);

        Resources res = context.getResources();
        // Must be assigned before applyTheme, which reads the keyboard theme from it.
        settings = ZhuYinIMESettings.instance;

        applyTheme();

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStrokeWidth(0);

        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setStrokeWidth(0);

        symbolPaint = new Paint();
        symbolPaint.setAntiAlias(true);
        symbolPaint.setStrokeWidth(0);

        horizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, res.getDisplayMetrics());
        gestureDetector = new GestureDetector(
                getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public final boolean onFling(MotionEvent motionEvent, MotionEvent e2, float vx, float vy) {
                        // A fling counts as a removal swipe only when it is mostly vertical: for a
                        // 1080 by 2400 screen, under 135 px sideways and over about 266 px down or
                        // up.
                        float distanceX = Math.abs(e2.getX() - motionEvent.getX());
                        float distanceY = Math.abs(e2.getY() - motionEvent.getY());
                        Environment env = Environment.getInstance();
                        if (distanceX < env.getScreenWidth() / 8
                                && distanceY > env.getScreenHeight() / 9) {
                            flinged = true; // swipe individual candidate to remove it
                        }
                        // Returning false leaves the event to onTouchEvent; the removal itself
                        // happens in commitSelection on ACTION_UP.
                        return false;
                    }

                    @Override
                    public final void onLongPress(MotionEvent me) {
                        // no candidates shown
                        if (candidates == null || candidates.size() == 0) {
                            // With an empty row, a long press goes to settings instead of removal.
                            ime.resetAndOpenSettings();
                            return;
                        }

                        // long pressing on a user or learned candidate offers to remove it
                        if (selectedCandidate != null
                                && (selectedCandidate.type == 'C'
                                || selectedCandidate.type == 'U')) {
                            if (!LicenseStateMachine.getInstance().isFree()) {
                                showRemovePhraseDialog(selectedCandidate);
                            }
                        }
                    }
                });

        setHorizontalFadingEdgeEnabled(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);

        scrollX = 0;
        firstVisibleIdx = 0;
        lastVisibleIdx = 0;
    }


    /**
     * Reduce candidate text size such that candidate text fits within candidate box.
     * @param testPaint a recyclable Paint object
     * @param text candidate text to evaluate for fit
     * @param targetWidth given candidate box width
     * @param originalTextSize given candidate text size
     * @return reduced candidate text size
     */
    public static float fitTextSize(Paint testPaint, String text, int targetWidth, float originalTextSize) {
        // binary search
        if (targetWidth <= 0) {
            // A non-positive target leaves the size as is, so a zero-width box never triggers the
            // search.
            return originalTextSize;
        }
        testPaint.setTextSize(originalTextSize);
        float textWidth = testPaint.measureText(text);
        if (textWidth <= targetWidth) {
            return originalTextSize;
        }
        // The search keeps lo as a size measured narrower than the target and hi as one measured
        // at least as wide; from 40 the range of 38 falls below 0.5 after 7 halvings.
        float lo = 2;
        float hi = originalTextSize;
        final float threshold = (float) 0.5; // How close we have to have the right size
        while (hi - lo > threshold) {
            float size = (hi + lo) / 2;
            testPaint.setTextSize(size);
            textWidth = testPaint.measureText(text);
            if (textWidth >= targetWidth)
                hi = size; // too big
            else
                lo = size; // too small
        }
        // Use lo so candidate will fit
        testPaint.setTextSize(lo);
        return lo;
    }

    /**
     * Maps '1'–'9' to 1–9 and letters to 10–35, matching the base-36 labels onDraw draws: 'c'
     * gives 99 + 10 - 97 = 12, the candidate labelled "C". Character ranges are tested before
     * key-code ranges, so a value in both is read as a character.
     */
    public final Candidate candidateForKey(int keyCode) {
        int digit;
        if (keyCode >= '1' && keyCode <= '9') {
            digit = keyCode - '0';
        }
        else if (keyCode >= 'a' && keyCode <= 'z') {
            digit = (keyCode + 10) - 'a';
        }
        else if (keyCode >= 'A' && keyCode <= 'Z') {
            digit = (keyCode + 10) - 'A';
        }
        else if (keyCode >= KeyEvent.KEYCODE_1 && keyCode <= KeyEvent.KEYCODE_9) {
            digit = keyCode - KeyEvent.KEYCODE_0;
        }
        else if (keyCode >= KeyEvent.KEYCODE_A && keyCode <= KeyEvent.KEYCODE_Z) {
            digit = (keyCode + 10) - KeyEvent.KEYCODE_A;
        }
        else {
            return null;
        }

        if (digit > maxKeyIndex) {
            return null;
        }

        // hit a key; find out which candidate it is
        selectedIndex = firstVisibleIdx + digit - 1;
        if (candidates.size() <= selectedIndex) {
            return null;
        }

        return (Candidate) candidates.get(selectedIndex);
    }

    /**
     * Runs when a touch is released after a draw: a fling that began on a 'C' or 'U' candidate
     * asks for removal; otherwise a highlighted candidate is reported as picked unless the removal
     * dialog is open.
     */
    public final void commitSelection() {
        if (pressedCandidate != null
                && flinged
                && (pressedCandidate.type == 'C' || pressedCandidate.type == 'U')) {
            if (!LicenseStateMachine.getInstance().isFree()) {
                showRemovePhraseDialog(pressedCandidate);
            }
        }
        else if (selectedCandidate != null && !removeDialogShowing) {
            // touch releases on a candidate word
            StateMachine.instance.dispatch(new EventData(EventData.CANDIDATE_PICKED, 0));
        }
        // Cleared only after the dispatch, so the pick event still sees the current selection; the
        // reset also stops the next draw from highlighting the old touch point.
        selectedCandidate = null;
        flinged = false;
        pressedCandidate = null;
        selectedIndex = -1;
        touchX = -1;
        touchY = -1;
        CandidateBar candidateBar = (CandidateBar) getParent();
        candidateBar.updateCandidateVisibility();
    }

    @Override
    public List<Candidate> getCandidates() {
        return candidates;
    }

    @Override
    public Candidate getSelectedCandidate() {
        return selectedCandidate;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Moves focus back to the keyboard, choosing the key under the horizontal middle of the
     * selected candidate on screen: a view at screen x 0 with offset 300, scrollX 200 and width 80
     * gives 0 + 300 - 200 + 40 = 140.
     */
    public final void commitSelectedToKeyboard() {
        ZhuYinIME ime = ZhuYinIME.getInstance();
        KeyboardView keyboardView = ime.keyboardView;
        if (selectedIndex == -1) {
            keyboardView.selectKeyForPosition(12);
        }
        else {
            int[] xy = new int[2];
            this.getLocationOnScreen(xy);
            keyboardView.selectKeyForPosition(
                    xy[0] + itemOffsets.get(selectedIndex) - scrollX + itemWidths.get(selectedIndex) / 2
            );
            selectedIndex = -1;
            invalidate();
        }
        ime.setFocusMode(0);
        keyboardView.invalidateAll();
    }

    @Override
    public final int computeHorizontalScrollRange() {
        return scrollRange;
    }

    /**
     * Content-space right edge of the last candidate drawn, recomputed on every draw.
     */
    public int scrollRange;
    @Override
    public final void onDraw(Canvas canvas) {
        // Set before any early return so a touch release is never held back by a draw that drew
        // nothing.
        drawnSinceTouch = true;
        if (canvas == null) {
            return;
        }
        super.onDraw(canvas);
        // Runs on every draw to pick up theme changes; it costs a name comparison when nothing
        // changed.
        applyTheme();
        ZhuYinIMESettings ims = ZhuYinIMESettings.instance;
        // Only affects label colors: true for direct input on hardware keyboard layouts 3 or 4.
        boolean ascii = ZhuYinIME.getInstance().directInput
                && (ims.hardKeyboardLayout == 3 || ims.hardKeyboardLayout == 4);

        Drawable bg = getBackground();
        if (bg != null) {
            bg.setBounds(0, 0, getWidth(), getHeight());
            bg.draw(canvas);
        }

        scrollRange = 0;
        if (candidates != null) {
            boolean latinKeyboard = false;
            // An empty list or empty first text throws here and leaves latinKeyboard false.
            try {
                char first = ((Candidate) candidates.get(0)).text.charAt(0);
                latinKeyboard = first >= 'a' && first <= 'z'
                        || first >= 'A' && first <= 'Z'
                        || first >= '0' && first <= '9';
            } catch (Exception ignored) {
            }

            float textSize = Environment.getInstance().secondaryScale;
            if (ime != null && latinKeyboard) {
                // Latin candidates are drawn at 80% size with a minimum width so short words still
                // get a usable box.
                textSize = textSize * 4 / 5;
                textPaint.setTextSize(textSize);
                minItemWidth = (int) textPaint.measureText("WWW", 0, 3);
            }
            else {
                textPaint.setTextSize(textSize);
                minItemWidth = 0;
            }

            // Key labels use 40% of the text size and symbol marks 42%.
            labelPaint.setTextSize(textSize * .4f);
            symbolPaint.setTextSize(textSize * .42f);
            textDescent = (int) textPaint.descent();
            final int height = getHeight();
            // The background padding is read once and reused on later draws.
            if (padding == null) {
                padding = new Rect(0, 0, 0, 0);
                if (getBackground() != null) {
                    getBackground().getPadding(padding);
                }
            }
            if (separatorDrawable != null) {
                // Bounds start at the origin; each separator is placed by translating the canvas.
                separatorDrawable.setBounds(0, 1, separatorDrawable.getIntrinsicWidth(), height - 2);
            }
            // Uncached candidates continue right after the previous one; cached ones overwrite x
            // with their own offset.
            int x = firstVisibleIdx > 0
                    ? itemOffsets.get(firstVisibleIdx - 1) + itemWidths.get(firstVisibleIdx - 1)
                    : 0;

            // Seeds the history with page 0 so popScrollHistory can return to the start.
            if (firstVisibleIdx == 0 && scrollHistory.isEmpty()) {
                scrollHistory.add(0);
                historyDepth = 0;
            }

            final int width = getWidth();
            // Baseline that centers the text vertically: height 120, size 60 and descent 12 give
            // (60 + 120 - 12) / 2 = 84.
            final int y = (int) (textPaint.getTextSize() + height - textDescent) / 2;
            // Baseline for the small labels along the top edge.
            final int labelHeight = (int) (1 + labelPaint.getTextSize());
            int i = firstVisibleIdx;
            // The loop ends at the end of the list, at the first candidate whose text starts past
            // the right edge, or after a candidate that fills the whole row.
            for ( ; ; i++) {
                Candidate candidate = null;
                try {
                    candidate = (Candidate) candidates.get(i);
                } catch (IndexOutOfBoundsException ignored) {
                }

                if (candidate == null) {
                    lastVisibleIdx = i - 1;
                    break;
                }
                // Records this page's first index the first time a page at the current depth is
                // drawn, after ensureSelectedVisible has raised historyDepth.
                if (scrollHistory.size() <= historyDepth) {
                    scrollHistory.add(firstVisibleIdx);
                }
                CharSequence cs = candidate.getDisplayText();
                int wordWidth;
                int realWordWidth;
                float textSizeForCandidate;
                boolean outOfSpace = false;
                if (itemWidths.size() > i) {
                    // measured previously
                    wordWidth = itemWidths.get(i);
                    realWordWidth = textWidths.get(i);
                    textPaint.setTextSize(textSizes.get(i));
                    x = itemOffsets.get(i);
                } else {
                    // measure new
                    final int wordLen = cs.length();
                    // make sure text size is back to normal before measure
                    textPaint.setTextSize(textSize);
                    realWordWidth = (int) textPaint.measureText(cs, 0, wordLen);
                    wordWidth = Math.max(minItemWidth, realWordWidth + 2 * horizontalPadding);
                    // check if it fits
                    if (i == firstVisibleIdx && (wordWidth + 2 * horizontalPadding) >= width) {
                        // extra wide; needs to take up whole row, and text needs to be smaller
                        realWordWidth = width - 2 * horizontalPadding;
                        textSizeForCandidate = fitTextSize(textPaint, cs.toString(), realWordWidth, textSize);
                        wordWidth = width;
                        outOfSpace = true;
                    }
                    else {
                        textSizeForCandidate = textSize;
                        textPaint.setTextSize(textSize);
                    }
                    // cache final results
                    itemWidths.add(wordWidth);
                    textWidths.add(realWordWidth);
                    textSizes.add(textSizeForCandidate);
                    itemOffsets.add(x);
                }

                // draw highlight rectangle
                int textPadding = (wordWidth - realWordWidth) / 2;
                // Touch x converted to content coordinates so it can be compared with cached
                // offsets.
                int effectiveX = touchX + scrollX;
                int wordRight = x + wordWidth;
                // Accepts touches up to HIGHLIGHT_TOLERANCE pixels below the view's bottom edge.
                boolean acceptableY = touchY > 0
                        && touchY <= height + HIGHLIGHT_TOLERANCE;
                boolean highlighted;
                // A candidate is highlighted either by index from key navigation or by containing
                // the touch point; both cases store it as the current selection.
                if (selectedIndex >= 0 && i == selectedIndex
                        || (x <= effectiveX && effectiveX < wordRight
                                && touchX != -1 && acceptableY)) {
                    // remember selected candidate
                    canvas.translate(x - scrollX, 0);
                    highlightDrawable.setBounds(0, padding.top, wordWidth, height);
                    highlightDrawable.draw(canvas);
                    canvas.translate(-x + scrollX, 0);
                    selectedCandidate = candidate;
                    selectedIndex = i;
                    highlighted = true;
                }
                else {
                    highlighted = false;
                }

                // draw candidate text
                int drawX = x - scrollX;
                int textX = drawX + textPadding;
                // Text that starts past the right edge ends the page, unless the list asks for one
                // restart, in which case the row is repainted from the first visible candidate.
                if (textX > width) {
                    if (!(candidates instanceof CandidateListGroup)
                            || !((CandidateListGroup) candidates).restartOnOverflow) {
                        // back off to last legit location
                        lastVisibleIdx = i - 1;
                        break;
                    }
                    // redraw the row once from the first visible candidate
                    ((CandidateListGroup) candidates).restartOnOverflow = false;
                    i = firstVisibleIdx - 1;
                    x = itemOffsets.size() > firstVisibleIdx ? itemOffsets.get(firstVisibleIdx) : 0;
                    if (bg != null) {
                        bg.draw(canvas);
                    }
                    continue;
                }
                // Key labels are shown when direct input is in Chinese mode, or when candidate
                // focus mode has suggestions enabled.
                if ((ime.directInput || ime.isCandidateFocusMode())
                        && (ime.directInput ? ime.chineseMode : ime.suggestEnabled)) {
                    State state = StateMachine.instance.currentState;
                    if (state == HkbCandidateSelectionState.INSTANCE
                            || state == HkbSuggestedWordState.INSTANCE
                            || (ZhuYinIME.getInstance().isCandidateFocusMode() && state == SuggestedWordState.INSTANCE)) {
                        if (highlighted) {
                            labelPaint.setColor(highlightColor);
                        } else {
                            labelPaint.setColor(normalColor);
                        }
                    } else {
                        if (ascii) {
                            labelPaint.setColor(state == SuggestedWordState.INSTANCE ? suggestedColor : normalColor);
                        } else {
                            labelPaint.setColor(suggestedColor);
                        }
                    }
                    // Label number counts from 1 on each page and is written in base 36, so the
                    // tenth candidate shows "A"; keeping the last value lets key lookups reject
                    // unlabelled positions.
                    maxKeyIndex = i - firstVisibleIdx + 1;
                    String label = Integer.toString(maxKeyIndex, 36).toUpperCase();
                    canvas.drawText(label, drawX + 2, labelHeight, labelPaint);
                }
                // A '+' candidate shows its type character at the top right in the symbol color;
                // 'U' and 'C' show theirs in the label color.
                boolean symbol = candidate.type == '+';
                if (symbol) {
                    if (highlighted) {
                        symbolPaint.setColor(highlightColor);
                    }
                    else {
                        symbolPaint.setColor(symbolColor );
                    }
                    canvas.drawText(String.valueOf(candidate.type), drawX + wordWidth - labelHeight + 2, labelHeight, symbolPaint);
                } else if (candidate.type == 'U' || candidate.type == 'C') {
                    if (highlighted) {
                        labelPaint.setColor(highlightColor);
                    }
                    else {
                        labelPaint.setColor(normalColor);
                    }
                    canvas.drawText(String.valueOf(candidate.type), drawX + wordWidth - labelHeight + 2, labelHeight, labelPaint);
                }
                if (highlighted) {
                    textPaint.setColor(highlightColor);
                } else {
                    // Unhighlighted text uses the symbol color for '+' candidates, the complement
                    // color for forecasting ones, and the normal color otherwise.
                    textPaint.setColor(symbol ? symbolColor : (candidate.forecasting ? complementColor : normalColor));
                }
                canvas.drawText(cs.toString(), textX, y, textPaint);
                if (separatorDrawable != null) {
                    // Draws the separator at the right edge of this candidate's box.
                    canvas.translate(drawX + wordWidth, 1);
                    separatorDrawable.draw(canvas);
                    canvas.translate(-drawX - wordWidth, -1);
                }
                if (outOfSpace) {
                    // a candidate filling the whole row ends the row
                    lastVisibleIdx = i;
                    x = wordRight;
                    break;
                }
                x = wordRight;
            }
            scrollRange = x;
            // Auto-scroll moves to the next page unless some visible candidate before the last one
            // is a single character.
            if (scrollPending) {
                // scroll ahead unless a single-character word is visible
                int adjStart = firstVisibleIdx;
                for ( ; adjStart < lastVisibleIdx; ++adjStart) {
                    Candidate candidate = (Candidate) candidates.get(adjStart);
                    // single Chinese character word can abort auto-scroll
                    if (candidate.text.length() == 1) {
                        scrollPending = false;
                        break;
                    }
                }
                if (scrollPending) {
                    ensureSelectedVisible();
                    invalidate();
                }
            }
            // A release that came before this draw is handled after a short delay, once this draw
            // has set the selection.
            if (pendingRedraw) {
                // touch was released before the view was drawn
                postDelayed(new DispatchRunnable2(this, 0), 10L);
            }
        }
    }

    /**
     * Builds a non-cancelable confirmation dialog for removing the phrase, anchored at the bottom
     * center. It uses this view's window token and the attached-dialog window type so it can
     * appear above the view's window.
     */
    public final void showRemovePhraseDialog(final Candidate candidate) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    ime,
                    android.R.style.Theme_Material_Dialog
            );
            builder.setTitle("刪除詞彙：" + candidate.text)
                    .setCancelable(false)
                    .setIcon(R.mipmap.ic_launcher)
                    .setNegativeButton(android.R.string.cancel, new DialogClickHandler(this, 0) )
                    .setPositiveButton("刪除", new DialogClickHandler2(0, this, candidate));
            final Dialog removeDialog = builder.create();

            Window window = removeDialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            layoutParams.token = this.getWindowToken();
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
            window.setAttributes(layoutParams);
            window.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            // Set before show so commitSelection will not dispatch a pick while the dialog is up;
            // any failure clears it again.
            removeDialogShowing = true;
            removeDialog.show();
        } catch (Exception e) {
            removeDialogShowing = false;
            Log.e("CandidateView", "Failed to popup remove phrase dialog.", e);
        }
    }

    /**
     * Uses the same character-to-position mapping as candidateForKey, but does not accept key
     * codes and does not change selectedIndex.
     */
    public final boolean hasCandidateForKey(int keyCode) {
        int digit;
        if (keyCode >= '1' && keyCode <= '9') {
            digit = keyCode - '0';
        }
        else if (keyCode >= 'a' && keyCode <= 'z') {
            digit = (keyCode + 10) - 'a';
        }
        else if (keyCode >= 'A' && keyCode <= 'Z') {
            digit = (keyCode + 10) - 'A';
        }
        else {
            return false;
        }

        if (digit > maxKeyIndex) {
            return false;
        }

        int index = firstVisibleIdx + digit - 1;
        return candidates.size() > index;
    }

    /**
     * Pixels below the bottom edge that still count as touching the row.
     */
    static final int HIGHLIGHT_TOLERANCE = 8;
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Events the detector reports as handled skip the tracking below.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }

        int action = event.getAction();
        touchX = (int) event.getX();
        touchY = (int) event.getY();
        // Clearing selectedIndex lets the next draw pick the candidate by touch position alone.
        int prevIdx = selectedIndex;
        selectedIndex = -1;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                ime.vibrateKey();
                ime.playKeySound(0);
                invalidate();
                // Cleared after invalidate so ACTION_UP can tell whether a draw happened in
                // between.
                drawnSinceTouch = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Leaving the vertical band keeps the previous selection and remembers its
                // candidate for fling removal.
                if (touchY < 0 || touchY > getHeight() + HIGHLIGHT_TOLERANCE) {
                    if (selectedCandidate != null) {
                        pressedCandidate = selectedCandidate;
                    }
                    selectedIndex = prevIdx;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Without a draw, selectedCandidate may not yet match the touch, so committing
                // waits for onDraw.
                if (!drawnSinceTouch) {
                    pendingRedraw = true;
                }
                else {
                    commitSelection();
                }
                break;
        }
        return true;
    }

    public void setImeService(ZhuYinIME service) {
        ime = service;
    }

    public int getFirstVisibleWordIdx() {
        return firstVisibleIdx;
    }

    /**
     * Clamps the index into range, for example 7 becomes 4 with five candidates, and pages so the
     * target is visible.
     */
    public void setSelectedIndex(int selected) {
        if (candidates.size() == 0) {
            return;
        }
        else if (selected < 0) {
            selected = 0;
        }
        else if (selected >= candidates.size()) {
            selected = candidates.size() - 1;
        }
        if (selectedIndex != selected) {
            if (selected < itemOffsets.size()) {
                int lhs = itemOffsets.get(selected) - scrollX;
                // A cached target that fits before the right edge but starts left of scrollX means
                // it sits on the previous page.
                if (lhs + itemWidths.get(selected) <= getWidth()) {
                    if (itemOffsets.get(selected) < scrollX) {
                        popScrollHistory();
                    }
                }
                else {
                    // A target past the right edge, or not yet measured, makes the row page
                    // forward.
                    ensureSelectedVisible();
                }
            }
            else {
                ensureSelectedVisible();
            }
            selectedIndex = selected;
        }
        invalidate();
    }

    /**
     * Pages forward to the candidate that straddles the right edge. With offsets 0, 300, 600,
     * widths of 300 and a 700 px view at scrollX 0, candidate 2 spans 600–900, so it becomes first
     * visible and scrollX becomes 600. If that candidate is already first and has a successor, the
     * next page starts right after it instead. Each forward move raises historyDepth so onDraw can
     * record the new page start.
     */
    public final void ensureSelectedVisible() {
        try {
            int left = firstVisibleIdx;
            int x = scrollX;
            int limit = candidates.size();
            if (limit == 0 || itemOffsets.size() == 0) {
                return;
            }
            int offRight = scrollX + getWidth();
            // Scans the larger of the list size and the cache size; only cached candidates can be
            // tested.
            if (limit < itemOffsets.size()) {
                limit = itemOffsets.size();
            }
            for ( ; left < limit; ++left) {
                if (left < itemOffsets.size()) {
                    if (itemOffsets.get(left) > offRight
                            || itemOffsets.get(left) + itemWidths.get(left) < offRight) {
                        continue;
                    }
                    x = itemOffsets.get(left);
                    Object next = null;
                    try {
                        next = candidates.get(left+1);
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    if (left != firstVisibleIdx || next == null) {
                        if (left != firstVisibleIdx) {
                            ++historyDepth;
                        }
                        firstVisibleIdx = left;
                        selectedIndex = left;
                        break;
                    }
                    // the first visible candidate is cut off; start the next page after it
                    x = itemOffsets.get(left) + itemWidths.get(left);
                    ++historyDepth;
                    firstVisibleIdx = ++left;
                    selectedIndex = left;
                    break;
                }
            }
            // Leaves scrollX unchanged when no candidate straddles the right edge.
            if (x != scrollX) {
                scrollX = x;
                CandidateBar candidateBar = (CandidateBar) getParent();
                candidateBar.updateCandidateVisibility();
            }
        } finally {
            invalidate();
        }
    }


    /**
     * Returns to the previous page's first candidate and selects it; at depth 0 there is nothing
     * to go back to.
     */
    public final void popScrollHistory() {
        try {
            if (historyDepth <= 0) {
                return;
            }
            selectedIndex = firstVisibleIdx = scrollHistory.get(--historyDepth);
            int x = itemOffsets.get(firstVisibleIdx);
            if (x != scrollX) {
                scrollX = x;
                CandidateBar candidateBar = (CandidateBar) getParent();
                candidateBar.updateCandidateVisibility();
            }
        } finally {
            invalidate();
        }
    }

    public int getContentSize() {
        return candidates == null ? 0 : candidates.size();
    }

    /**
     * Every cache and the page history are keyed by candidate index, so all are cleared before the
     * new list is shown.
     */
    public final void setCandidates(int selected, List list) {
        candidates = EMPTY;
        touchX = -1;
        touchY = -1;
        selectedCandidate = null;
        pressedCandidate = null;
        selectedIndex = -1;
        itemWidths.clear();
        textWidths.clear();
        textSizes.clear();
        itemOffsets.clear();
        scrollHistory.clear();
        historyDepth = 0;
        invalidate();
        if (list != null) {
            candidates = list;
        }
        else {
            // A null list leaves the row empty and returns focus from the candidates to the
            // keyboard.
            ZhuYinIME ime = ZhuYinIME.getInstance();
            if (ime.isCandidateFocusMode()) {
                ime.setFocusMode(0);
                ime.keyboardView.invalidateAll();
            }
        }
        scrollX = 0;
        firstVisibleIdx = 0;
        lastVisibleIdx = 0;
        selectedIndex = selected;
        invalidate();
        CandidateBar candidateBar = (CandidateBar) getParent();
        candidateBar.updateCandidateVisibility();
    }

    /**
     * Recomputes colors and drawables only when the theme name changes. The one named theme gets
     * solid-color backgrounds from the user's colors; others use the theme's own drawables and
     * colors with no view background.
     */
    public final void applyTheme() {
        KeyboardTheme theme = settings.getKeyboardTheme();
        if (theme.themeName.equals(skinName)) {
            return;
        }
        Resources res = getContext().getResources();
        skinName = theme.themeName;
        setBackground("自選純彩".equals(skinName)
                ? new ColorDrawable(theme.userKeyboardBackgroundColor) : null);
        highlightDrawable = "自選純彩".equals(theme.themeName)
                ? new ColorDrawable(theme.keyColor) : theme.selectedCandidateBackground;
        highlightColor = "自選純彩".equals(theme.themeName)
                ? theme.userTextColor : theme.selectedCandidateTextColor;
        normalColor = theme.getCandidateTextColor();
        complementColor = "自選純彩".equals(theme.themeName)
                ? theme.userCandidateTextColorComplement : theme.forecastingCandidateTextColor;
        suggestedColor = "自選純彩".equals(theme.themeName)
                ? theme.candidateTextOutlineColor : theme.superscriptHintTextColor;
        symbolColor = "自選純彩".equals(theme.themeName)
                ? theme.userCandidateTextColor : theme.addableCandidateTextColor;
        // A zero resource id means the theme has no divider, and none is drawn.
        if (theme.candidateDividerResId != 0) {
            separatorDrawable = ResourcesCompat.getDrawable(res, theme.candidateDividerResId, null);
        }
        else {
            separatorDrawable = null;
        }
    }
}
