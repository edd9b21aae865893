/*
 * Builds the edit-mode button pane of the input method: presses on the arrow, home, end, delete,
 * clipboard and selection buttons become key events or context-menu actions on the current input
 * connection, with key repeat handed to the shared CandidateBar. A two-value selecting state
 * changes how the arrow, home, end, copy and select-all buttons act and swaps the copy and
 * select-all icons. Clipboard and select-all work runs as small Runnables posted to a main-looper
 * handler, and several of them end by rereading the editor's selection after 30 ms so the state
 * follows the real text. A separate d-pad highlight steps through the buttons in fixed chains.
 */
package tw.torrevex.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import tw.torrevex.ZhuYinIME;
import tw.torrevex.core.R;

/**
 * 編輯模式下的按鈕區。
 */
public class ArrowPaneView extends LinearLayout implements View.OnTouchListener {
    /**
     * Supplies key repeat, key sending and its own handler; it must be non-null, since touch,
     * detach and visibility handling all call it without checks.
     */
    public final CandidateBar candidateBar;

    public final View buttonLeft;
    public final View buttonRight;
    public final View buttonUp;
    public final View buttonDown;
    public final View buttonHome;
    public final View buttonEnd;
    public final View buttonDelete;
    public final View buttonBackspace;
    public final View buttonCopy;
    public final View buttonCut;
    public final View buttonPaste;
    public final View buttonSelectAll;

    /**
     * Not assigned anywhere in this class; only read back through getViewWidth and getViewHeight.
     */
    public int viewWidth;
    public int viewHeight;
    // makeshift d-pad
    public View dpadSelectedButton;
    /**
     * Bound to the main looper, so every task posted below runs on the UI thread.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());

	/**
	 * SELECTING is entered either by pressing copy while unselected or when SelectionUpdateTask
	 * finds selectionStart != selectionEnd.
	 */
	public enum SelectingState { UNSELECTED, SELECTING };
	/**
	 * The field is public, but changing it through setSelectingState is what keeps the button
	 * icons and the shift release in step.
	 */
	public SelectingState selectingState = SelectingState.UNSELECTED;

    public ArrowPaneView(Context context, CandidateBar candidateBar) {
        super(context);

        // Inflating must come first: the findViewById calls below look up children of this layout
        // and would return null otherwise, failing on setOnTouchListener.
        inflate(context, R.layout.arrow_pane, this);

        this.candidateBar = candidateBar;

        buttonLeft = findViewById(R.id.button_left);
        // Every button sends its touches to onTouch, which tells them apart by object identity.
        buttonLeft.setOnTouchListener(this);
        buttonRight = findViewById(R.id.button_right);
        buttonRight.setOnTouchListener(this);
        buttonUp = findViewById(R.id.button_up);
        buttonUp.setOnTouchListener(this);
        buttonDown = findViewById(R.id.button_down);
        buttonDown.setOnTouchListener(this);
        buttonHome = findViewById(R.id.button_home);
        buttonHome.setOnTouchListener(this);
        buttonEnd = findViewById(R.id.button_end);
        buttonEnd.setOnTouchListener(this);
        buttonDelete = findViewById(R.id.button_delete);
        buttonDelete.setOnTouchListener(this);
        buttonBackspace = findViewById(R.id.button_backspace);
        buttonBackspace.setOnTouchListener(this);
        buttonCopy = findViewById(R.id.button_copy);
        buttonCopy.setOnTouchListener(this);
        buttonCut = findViewById(R.id.button_cut);
        buttonCut.setOnTouchListener(this);
        buttonPaste = findViewById(R.id.button_paste);
        buttonPaste.setOnTouchListener(this);
        buttonSelectAll = findViewById(R.id.button_select_all);
        buttonSelectAll.setOnTouchListener(this);
    }

    @Override public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Calls the same cancel as ACTION_UP, because a detached pane receives no further up event
        // for a button still held.
        candidateBar.cancelKeyRepeat();
    }

    /**
     * Clears the highlight on the previously chosen button and sets it on the current
     * dpadSelectedButton; either may be null.
     */
    public final void updateSelection(View from) {
        if (from != null)
            from.setSelected(false);
        if (dpadSelectedButton != null)
            dpadSelectedButton.setSelected(true);
    }

    /**
     * Steps the d-pad highlight back within one of four chains of three: paste, cut, copy;
     * backspace, left, home; down, select-all, up; delete, right, end. For example copy goes to
     * cut, then to paste, where it stays because paste has no earlier entry. With nothing chosen
     * it starts at select-all.
     */
    public final void moveSelectionPrevious() {
        View oldSelection = dpadSelectedButton;
        if (dpadSelectedButton == null)
            dpadSelectedButton = buttonSelectAll;
        else if (dpadSelectedButton == buttonCopy)
            dpadSelectedButton = buttonCut;
        else if (dpadSelectedButton == buttonHome)
            dpadSelectedButton = buttonLeft;
        else if (dpadSelectedButton == buttonUp)
            dpadSelectedButton = buttonSelectAll;
        else if (dpadSelectedButton == buttonEnd)
            dpadSelectedButton = buttonRight;
        else if (dpadSelectedButton == buttonCut)
            dpadSelectedButton = buttonPaste;
        else if (dpadSelectedButton == buttonLeft)
            dpadSelectedButton = buttonBackspace;
        else if (dpadSelectedButton == buttonSelectAll)
            dpadSelectedButton = buttonDown;
        else if (dpadSelectedButton == buttonRight)
            dpadSelectedButton = buttonDelete;

        // Nothing moved because the highlight was already at the first button of its chain, so the
        // highlight is left unchanged.
        if (oldSelection == dpadSelectedButton)
            return;
        updateSelection(oldSelection);
    }

    /**
     * Mirrors moveSelectionPrevious, stepping toward copy, home, up or end and stopping there; for
     * example backspace goes to left, then home.
     */
    public final void moveSelectionNext() {
        View old = dpadSelectedButton;
        if (dpadSelectedButton == null)
            dpadSelectedButton = buttonSelectAll;
        else if (dpadSelectedButton == buttonCut)
            dpadSelectedButton = buttonCopy;
        else if (dpadSelectedButton == buttonLeft)
            dpadSelectedButton = buttonHome;
        else if (dpadSelectedButton == buttonSelectAll)
            dpadSelectedButton = buttonUp;
        else if (dpadSelectedButton == buttonRight)
            dpadSelectedButton = buttonEnd;
        else if (dpadSelectedButton == buttonPaste)
            dpadSelectedButton = buttonCut;
        else if (dpadSelectedButton == buttonBackspace)
            dpadSelectedButton = buttonLeft;
        else if (dpadSelectedButton == buttonDown)
            dpadSelectedButton = buttonSelectAll;
        else if (dpadSelectedButton == buttonDelete)
            dpadSelectedButton = buttonRight;

        if (old == dpadSelectedButton)
            return;
        updateSelection(old);
    }

    /**
     * The check runs 30 ms later on the main thread, after the edit just sent has had time to
     * reach the editor, and rereads the real selection to reset selectingState.
     */
    public final void scheduleSelectionUpdate() {
        mHandler.postDelayed(new SelectionUpdateTask(this), 30);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent me) {
        // Only a press starts an action; other actions except ACTION_UP fall through untouched.
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
            ZhuYinIME ime = ZhuYinIME.getInstance();

            // While selecting, an arrow sends one press at once and queues message 2 on the
            // candidate bar's handler after keyRepeatDelay, bypassing startKeyRepeat. Unselected,
            // startKeyRepeat receives the caret offset for left and the length of text after the
            // caret for right, against Integer.MAX_VALUE for up, down and both delete keys.
            if (v == buttonLeft) {
                if (selectingState == SelectingState.SELECTING) {
                    candidateBar.repeatKeyCode = KeyEvent.KEYCODE_DPAD_LEFT;
                    Handler handler = candidateBar.handler;
                    // repeat the key after the initial delay
                    handler.sendMessageDelayed(handler.obtainMessage(2), CandidateBar.keyRepeatDelay);
                    candidateBar.sendKeyPress(candidateBar.repeatKeyCode);
                }
                else
                    candidateBar.startKeyRepeat(KeyEvent.KEYCODE_DPAD_LEFT, ime.getCursorOffset());
            }
            else if (v == buttonRight) {
                if (selectingState == SelectingState.SELECTING) {
                    candidateBar.repeatKeyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
                    Handler handler = candidateBar.handler;
                    handler.sendMessageDelayed(handler.obtainMessage(2), CandidateBar.keyRepeatDelay);
                    candidateBar.sendKeyPress(candidateBar.repeatKeyCode);
                }
                else
                    candidateBar.startKeyRepeat(KeyEvent.KEYCODE_DPAD_RIGHT, ime.getTextAfterCursorLength());
            }
            else if (v == buttonUp) {
                if (selectingState == SelectingState.SELECTING) {
                    candidateBar.repeatKeyCode = KeyEvent.KEYCODE_DPAD_UP;
                    Handler handler = candidateBar.handler;
                    handler.sendMessageDelayed(handler.obtainMessage(2), CandidateBar.keyRepeatDelay);
                    candidateBar.sendKeyPress(candidateBar.repeatKeyCode);
                }
                else
                    candidateBar.startKeyRepeat(KeyEvent.KEYCODE_DPAD_UP, Integer.MAX_VALUE);
            }
            else if (v == buttonDown) {
                if (selectingState == SelectingState.SELECTING) {
                    candidateBar.repeatKeyCode = KeyEvent.KEYCODE_DPAD_DOWN;
                    Handler handler = candidateBar.handler;
                    handler.sendMessageDelayed(handler.obtainMessage(2), CandidateBar.keyRepeatDelay);
                    candidateBar.sendKeyPress(candidateBar.repeatKeyCode);
                }
                else
                    candidateBar.startKeyRepeat(KeyEvent.KEYCODE_DPAD_DOWN, Integer.MAX_VALUE);
            }
            else if (v == buttonDelete) {
                // Delete and backspace repeat the same way in either state and then reread the
                // selection, since deleting can remove a selected range.
                candidateBar.startKeyRepeat(KeyEvent.KEYCODE_FORWARD_DEL, Integer.MAX_VALUE);
                scheduleSelectionUpdate();
            }
            else if (v == buttonBackspace) {
                candidateBar.startKeyRepeat(KeyEvent.KEYCODE_DEL, Integer.MAX_VALUE);
                scheduleSelectionUpdate();
            }
            else if (v == buttonHome) {
                // While selecting, home and end go through sendKeyPress like the selecting arrows;
                // otherwise sendKeyEvent is called with 0 as its second argument.
                if (selectingState == SelectingState.SELECTING)
                    candidateBar.sendKeyPress(KeyEvent.KEYCODE_MOVE_HOME);
                else
                    candidateBar.sendKeyEvent(KeyEvent.KEYCODE_MOVE_HOME, 0);
            }
            else if (v == buttonEnd) {
                if (selectingState == SelectingState.SELECTING)
                    candidateBar.sendKeyPress(KeyEvent.KEYCODE_MOVE_END);
                else
                    candidateBar.sendKeyEvent(KeyEvent.KEYCODE_MOVE_END, 0);
            }
            else if (v == buttonPaste) {
                // With no editor bound the connection is null and paste is skipped, but the
                // scheduled check still runs and then sets UNSELECTED.
                InputConnection ic = ime.getCurrentInputConnection();
                if (ic != null) {
                    ic.performContextMenuAction(android.R.id.paste);
                }
                scheduleSelectionUpdate();
            }
            else if (v == buttonCut) {
                InputConnection ic = ime.getCurrentInputConnection();
                if (ic != null) {
                    ic.performContextMenuAction(android.R.id.cut);
                }
                scheduleSelectionUpdate();
            }
            else if (v == buttonSelectAll) {
                // Works as a toggle: while selecting it collapses the selection, otherwise it
                // selects all text; both are posted with zero delay so they run after this touch
                // callback returns, and each then schedules a selection check.
                if (selectingState == SelectingState.SELECTING) {
                    mHandler.postDelayed(new CollapseSelectionTask(this), 0);
                }
                else {
                    mHandler.postDelayed(new SelectAllTask(this), 0);
                }
            }
            else if (v == buttonCopy) {
                // The first copy press only enters SELECTING and swaps the icons; a second press
                // copies, and 30 ms later FinishCopyTask collapses the selection and returns to
                // UNSELECTED.
                if (selectingState == SelectingState.UNSELECTED) {
                    setSelectingState(SelectingState.SELECTING);
                }
                else {
                    InputConnection ic = ime.getCurrentInputConnection();
                    if (ic != null) {
                        ic.performContextMenuAction(android.R.id.copy);
                    }
                    mHandler.postDelayed(new FinishCopyTask(this), 30);
                }
            }

            // Delete and backspace pass -5 as the sound code; every other button passes 0.
            if (v == buttonDelete || v == buttonBackspace)
                ime.playKeySound(-5);
            else
                ime.playKeySound(0);
        }
        else if (me.getAction() == MotionEvent.ACTION_UP) {
            // Releasing any button calls cancelKeyRepeat, whether or not that button started a
            // repeat.
            candidateBar.cancelKeyRepeat();
        }

        // Returning false leaves the event unconsumed, so the button still handles it, for example
        // to show its pressed state.
        return false;
    }

    @Override public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // Hiding the pane gets the same cancel as detaching, covering a button held down while the
        // pane becomes invisible.
        if (visibility != View.VISIBLE)
            candidateBar.cancelKeyRepeat();
    }

    public void setDpadSelectedButton(View dpadSelectedButton) {
        this.dpadSelectedButton = dpadSelectedButton;
    }

    public View getDpadSelectedButton() {
        return dpadSelectedButton;
    }

    /**
     * Besides storing the state, swaps the copy and select-all icons to match; leaving selection
     * also posts a left-shift key-up and clears candidateBar.altDown. This runs on every
     * UNSELECTED call, even when the state was already UNSELECTED, so repeated selection checks
     * post repeated key-ups.
     */
    public void setSelectingState(SelectingState selectingState) {
        this.selectingState = selectingState;
        switch (selectingState) {
        case SELECTING:
            ((ImageButton) buttonCopy).setImageResource(R.drawable.ic_copy_cute);
            ((ImageButton) buttonSelectAll).setImageResource(R.drawable.ic_clear_selection_cute);
            break;
        case UNSELECTED:
            ((ImageButton) buttonCopy).setImageResource(R.drawable.ic_text_cursor_cute);
            ((ImageButton) buttonSelectAll).setImageResource(R.drawable.ic_select_all_cute);

            // post a left-shift key-up event
            long uptimeMillis = SystemClock.uptimeMillis();
            // The key-up carries the shift meta flags and the uptime captured just above as its
            // event time.
            candidateBar.handler.postDelayed(new CandidateBar.KeyEventRunnable(KeyEvent.KEYCODE_SHIFT_LEFT, 0, KeyEvent.ACTION_UP,
                    KeyEvent.META_SHIFT_ON | KeyEvent.META_SHIFT_LEFT_ON, uptimeMillis), 0L);
            candidateBar.altDown = false;
        }
    }

    public int getViewWidth() {
        return viewWidth;
    }
    public int getViewHeight() {
        return viewHeight;
    }

    /**
     * Selects all text in the current editor, if any, then schedules the 30 ms check; an empty
     * field yields an empty range, so the state ends up UNSELECTED.
     */
    static final class SelectAllTask implements Runnable {
        public final ArrowPaneView pane;

        SelectAllTask(ArrowPaneView pane) {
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

    /**
     * Collapses the editor's selection through the IME, then schedules a check that resets
     * selectingState from what the editor reports.
     */
    static final class CollapseSelectionTask implements Runnable {
        public final ArrowPaneView pane;

        CollapseSelectionTask(ArrowPaneView pane) {
            this.pane = pane;
        }

        @Override
        public final void run() {
            ZhuYinIME.getInstance().collapseSelection();
            pane.scheduleSelectionUpdate();
        }
    }

    /**
     * Reads the editor's selection through getExtractedText with flags 0: a non-empty range means
     * SELECTING, while an empty range, null text or no input connection means UNSELECTED. For
     * example start 3 and end 7 give SELECTING; start 5 and end 5 give UNSELECTED.
     */
    static final class SelectionUpdateTask implements Runnable {
        public final ArrowPaneView pane;

        SelectionUpdateTask(ArrowPaneView pane) {
            this.pane = pane;
        }

        @Override
        public final void run() {
            InputConnection ic = ZhuYinIME.getInstance().getCurrentInputConnection();
            if (ic != null) {
                ExtractedText et = ic.getExtractedText(new ExtractedTextRequest(), 0);
                if (et != null &&
                        et.selectionStart != et.selectionEnd)
                    pane.setSelectingState(SelectingState.SELECTING);
                else
                    pane.setSelectingState(SelectingState.UNSELECTED);
            } else {
                pane.setSelectingState(SelectingState.UNSELECTED);
            }
        }
    }

    /**
     * Posted 30 ms after the copy action so the copy is issued first; it then collapses the
     * selection and sets UNSELECTED directly, without reading the editor.
     */
    static final class FinishCopyTask implements Runnable {
        public final ArrowPaneView pane;

        FinishCopyTask(ArrowPaneView pane) {
            this.pane = pane;
        }

        @Override
        public final void run() {
            ZhuYinIME.getInstance().collapseSelection();
            pane.setSelectingState(SelectingState.UNSELECTED);
        }
    }
}
