/*
 * Lays out a horizontal bar around a CandidateView with paging, drop-down, close, clear and tool
 * buttons, and turns touches on those buttons into calls on the candidate view, the ZhuYinIME
 * singleton, the preference store and two popups. initialize must run once after the layout is
 * inflated, because updateButtonSizes, onMeasure and onWindowVisibilityChanged use the views and
 * popups it stores. Arrow keys go out as simulated key events, and a delayed handler message is
 * queued for each. Each window visibility change cancels pending messages and hides popups when
 * GONE, or re-checks the licence when VISIBLE, caching the result in isPaid. While isPaid is
 * false, the paid buttons show a dialog instead of acting.
 */
package tw.torrevex.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.util.List;

import tw.torrevex.KeyboardSizes;
import tw.torrevex.R;
import tw.torrevex.ZhuYinIME;
import tw.torrevex.core.input.InputHistory;
import tw.torrevex.core.state.ChineseInputMode;
import tw.torrevex.core.state.InputStateHolder;
import tw.torrevex.iab.BillingManager;
import tw.torrevex.iab.BillingStrings;
import tw.torrevex.iab.LicenseState;
import tw.torrevex.preference.PreferenceStore;

public class CandidateViewContainer extends LinearLayout implements View.OnLongClickListener, View.OnTouchListener {
    private View middleParentView;
    private View leftParentView;
    private View rightParentView;
    private View rightCloseParentView;

    private View leftView;
    private View downView;
    private View rightView;
    private View rightCloseView;
    private View clearView;

    private CandidateView candidateView;

    private ImageButton fanjianButton;
    private ImageButton speechButton;
    private ImageButton preferencesButton;
    private ImageButton arrowPaneButton;
    private ImageButton arrowLeftButton;
    private ImageButton arrowRightButton;

    /**
     * Shared billing singleton; its licence state decides isFree and, through
     * onWindowVisibilityChanged, isPaid.
     */
    private BillingManager billing = BillingManager.getInstance();
    /**
     * Cached result of the last licence check, set only when the window becomes VISIBLE, so it
     * stays false until the first such change.
     */
    private boolean isPaid;
    /**
     * Counts blocked taps on paid-only buttons so showPaidDialog can show the dialog only on some
     * of them.
     */
    private int clickCount;

    private CandidateDropDownView dropDownView;
    private PopupWindow dropDownPopup;

    private ArrowPaneView arrowPaneView;
    /**
     * Left package-visible, unlike the drop-down popup.
     */
    PopupWindow arrowPanePopup;

    private static final int MSG_REPEAT_KEY = 3;

    private Handler handler = new CandidateHandler(this);

    /**
     * Any licence state other than FREE counts as not free.
     */
    private boolean isFree() {
        return billing.getLicenseState() == LicenseState.FREE;
    }

    public CandidateViewContainer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    private void
    showPaidDialog() {
        // The post-increment tests the old count, so the dialog appears on the 1st, 6th, 11th tap
        // (counts 0, 5, 10) and the taps between return silently.
        if (clickCount++ % 5 != 0) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(this.getContext())
            .setTitle(R.string.only_on_paid_version)
            .setCancelable(false)
            .setMessage(BillingStrings.getPaidVersionMessage())
            .setIcon(R.drawable.icon)
            .setNegativeButton(BillingStrings.getNegativeButtonText(), null)
            .setPositiveButton(
                BillingStrings.getPositiveButtonText(),
                new CancelDialogListener(this))
            .create();
        // Attach the dialog to this view's window so it can be shown from the input method
        Window window = dialog.getWindow();

        // The dialog borrows this view's window token and the attached-dialog type, so it belongs
        // to the window this bar sits in; FLAG_ALT_FOCUSABLE_IM changes how the dialog's focus
        // relates to the input method.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.token = this.getWindowToken();
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        window.setAttributes(lp);
        window.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.show();
    }

    public final CandidateDropDownView
    getDropDownView() {
        return dropDownView;
    }

    /** Cancel pending handler messages. */
    public final void cancelScheduled() {
        // Removing MSG_REPEAT_KEY drops any repeat still queued by scheduleKeyRepeat; onTouch
        // calls this on ACTION_UP and onWindowVisibilityChanged on every change.
        handler.removeMessages(400);
        handler.removeMessages(MSG_REPEAT_KEY);
    }

    private static final int REPEAT_DELAY_MILLIS = 400;
    /**
     * Set before the repeat message is posted, so the key to repeat is in place when the message
     * is handled; package-visible rather than private.
     */
    int pendingKeyCode;

    /**
     * Schedule a command to repeat
     * @param keyCode  the keycode to send
     */
    public final void scheduleKeyRepeat(int keyCode) {
        pendingKeyCode = keyCode;
        // The delayed message is queued before the first press is sent, so the first key goes out
        // at once and the message follows 400 ms later unless cancelScheduled removes it first.
        Message msgr = handler.obtainMessage(MSG_REPEAT_KEY);
        handler.sendMessageDelayed(msgr, REPEAT_DELAY_MILLIS);
        sendKeyPress(pendingKeyCode);
    }

    public final void sendKeyPress(int keyCode) {
        // The same uptime serves as both down time and event time, and the event carries
        // FLAG_SOFT_KEYBOARD.
        long downTime = SystemClock.uptimeMillis();
        KeyEvent downEvent = new KeyEvent(downTime, downTime,
                KeyEvent.ACTION_DOWN, keyCode, 0, 0, 0, 0,
                KeyEvent.FLAG_SOFT_KEYBOARD);
        ZhuYinIME.instance.simulateKeyDown(keyCode, downEvent);
        // A delay of 0 still defers KeyRepeatTask until after this call returns; it gets the same
        // keyCode and downTime as the down event just sent.
        handler.postDelayed(new KeyRepeatTask(this, keyCode, downTime), 0);
    }

    /**
     * Called to initialize the view, to define CandidateViews, and set up event
     * handlers.
     *
     * @param context the Context where we are running
     */
    public final void initialize(Context context) {
        // Don't redo this if we've already done it.
        if (candidateView != null) {
            return;
        }

        // Each lookup may return null for a view the inflated layout lacks, so listeners are
        // attached only to views that were found.
        leftParentView = findViewById(R.id.candidate_left_parent);
        downView = findViewById(R.id.candidate_down);
        if (null != downView) {
            downView.setOnTouchListener(this);
            downView.setOnLongClickListener(this);
        }
        leftView = findViewById(R.id.candidate_left);
        if (null != leftView) {
            leftView.setOnTouchListener(this);
            leftView.setOnLongClickListener(this);
        }
        rightParentView = findViewById(R.id.candidate_right_parent);
        rightView = findViewById(R.id.candidate_right);
        if (null != rightView) {
            rightView.setOnTouchListener(this);
            rightView.setOnLongClickListener(this);
        }
        rightCloseParentView = findViewById(R.id.candidate_right_close_parent);
        rightCloseView = findViewById(R.id.candidate_right_close);
        if (null != rightCloseView) {
            rightCloseView.setOnTouchListener(this);
        }
        clearView = findViewById(R.id.candidate_clear);
        if (null != clearView) {
            clearView.setOnTouchListener(this);
        }
        candidateView = (CandidateView) findViewById(R.id.candidates);
        middleParentView = findViewById(R.id.candidate_middle_parent);

        preferencesButton = (ImageButton) findViewById(R.id.preferences);
        if (null != preferencesButton) {
            preferencesButton.setOnTouchListener(this);
            preferencesButton.setOnLongClickListener(this);
        }
        fanjianButton = (ImageButton) findViewById(R.id.fanjian);
        if (null != fanjianButton) {
            fanjianButton.setOnTouchListener(this);
        }
        speechButton = (ImageButton) findViewById(R.id.speech_recognition);
        if (null != speechButton) {
            speechButton.setOnTouchListener(this);
            speechButton.setOnLongClickListener(this);
        }

        arrowLeftButton = (ImageButton) findViewById(R.id.arrow_left);
        if (null != arrowLeftButton) {
            arrowLeftButton.setOnTouchListener(this);
            arrowLeftButton.setOnLongClickListener(this);
        }
        arrowRightButton = (ImageButton) findViewById(R.id.arrow_right);
        if (null != arrowRightButton) {
            arrowRightButton.setOnTouchListener(this);
            arrowRightButton.setOnLongClickListener(this);
        }
        arrowPaneButton = (ImageButton) findViewById(R.id.arrow_pane);
        if (null != arrowPaneButton) {
            arrowPaneButton.setOnTouchListener(this);
        }
        // middleParentView, and the views whose sizes updateButtonSizes sets, are used without a
        // null check, so the layout must contain them.
        middleParentView.setVisibility(View.GONE);
        updateButtonSizes();

        dropDownPopup = new PopupWindow(context);
        dropDownView = new CandidateDropDownView(context, dropDownPopup);
        dropDownPopup.setContentView(dropDownView);
        // With no background drawable the drop-down popup shows only its content view.
        dropDownPopup.setBackgroundDrawable(null);
        dropDownView.setContainer(this);
        dropDownPopup.setAnimationStyle(R.style.CandidateDropDownViewAnimation);

        arrowPaneView = new ArrowPaneView(context, this);
        // The constructor marks the popup focusable, but setFocusable(false) below overrides that,
        // so showing the pane leaves focus where it was.
        arrowPanePopup = new PopupWindow(arrowPaneView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true /*focusable*/);
        arrowPanePopup.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.black)));
        arrowPanePopup.setAnimationStyle(R.style.CandidateDropDownViewAnimation);
        arrowPanePopup.setFocusable(false);
        // Touches outside the pane are delivered to the popup, where ArrowPaneTouchInterceptor
        // sees them before the popup's own handling.
        arrowPanePopup.setOutsideTouchable(true);
        arrowPanePopup.setTouchInterceptor(new ArrowPaneTouchInterceptor(this));
    }

    public final void updateButtonSizes() {
        int height = KeyboardSizes.getInstance().getCandidateHeight();
        Paint p = new Paint();
        p.setTextSize(KeyboardSizes.getInstance().getTextSize());
        // Measures two characters, a space and one Han character, at the keyboard text size; this
        // width sets the down, left and right arrows.
        float zhuyinWidth = p.measureText(" 超", 0, "超".length() + 1);

        LinearLayout.LayoutParams keyArrowWidth = new LinearLayout.LayoutParams((int)zhuyinWidth, height, 1);
        downView.setLayoutParams(keyArrowWidth);
        leftView.setLayoutParams(keyArrowWidth);
        rightView.setLayoutParams(keyArrowWidth);

        // Converts between pixels and dp: a 320 dpi screen gives scale 2.0.
        float scale = getContext().getResources().getDisplayMetrics().densityDpi / 160.0f;
        // Width per button is the keyboard width in dp split into 7, capped at 55 dp, then turned
        // back into pixels. At scale 2, 1080 px gives 540 dp / 7 ≈ 77 dp, capped to 55, so 110 px;
        // 720 px gives about 51.4 dp, so about 102.9 px.
        float buttonMaxWidth = Math.min(KeyboardSizes.getInstance().getWidth() / scale / 7, 55) * scale;
        // Subtracting 4 px and truncating turns 110 px into 106 and 102.9 px into 98; weight 1
        // lets LinearLayout share out leftover space.
        LinearLayout.LayoutParams keyButtonWidth = new LinearLayout.LayoutParams((int)(buttonMaxWidth - 4), height, 1);
        preferencesButton.setLayoutParams(keyButtonWidth);
        speechButton.setLayoutParams(keyButtonWidth);
        fanjianButton.setLayoutParams(keyButtonWidth);
        arrowLeftButton.setLayoutParams(keyButtonWidth);
        arrowRightButton.setLayoutParams(keyButtonWidth);
        arrowPaneButton.setLayoutParams(keyButtonWidth);
    }

    /**
     * Updates the visibility of the navigation, close and clear buttons around the candidate view.
     */
    public final void
    updateVisibility() {
        if (candidateView == null) {
            return;
        }
        int candidatesCount = candidateView.getCandidateCount();
        // Any selected index above 0 counts as scrolled and shows the left arrow.
        boolean actualScrolled = candidateView.getSelectedIndex() > 0;
        boolean hasCandidates = candidatesCount > 0;

        ZhuYinIME ime = ZhuYinIME.instance;
        boolean hasHardKeyboard = ime.isHardKeyboardPresented();

        // Example: 3 candidates, index 0, no hard keyboard and not free: the down arrow shows, the
        // left arrow hides, and the left parent stays visible for the down arrow.
        boolean isCandidateDownVisible =
                !hasHardKeyboard && hasCandidates && !actualScrolled
                && !isFree();

        boolean isCandidateRightVisible = candidatesCount > 0;

        // With 0 candidates only the clear button and the middle area show; the right arrow, close
        // button and down arrow all hide.
        boolean isClearButtonVisible = candidatesCount == 0;
        boolean isCloseButtonVisible = isCandidateRightVisible
            && (!ime.isSoftKeyboardInChineseMode() || InputStateHolder.state.getMode() instanceof ChineseInputMode);

        if (this.leftParentView != null) {
            if (isCandidateDownVisible || actualScrolled) {
                this.leftParentView.setVisibility(View.VISIBLE);
                downView.setVisibility(isCandidateDownVisible ? View.VISIBLE : View.GONE);
                leftView.setVisibility(actualScrolled ? View.VISIBLE : View.GONE);
            } else {
                this.leftParentView.setVisibility(View.GONE);
            }
        }
        if (rightParentView != null) {
            rightParentView.setVisibility(isCandidateRightVisible ? View.VISIBLE : View.GONE);
        }
        if (rightCloseParentView != null) {
            rightCloseView.setVisibility(isCloseButtonVisible ? View.VISIBLE : View.GONE);
            clearView.setVisibility(isClearButtonVisible ? View.VISIBLE : View.GONE);
            // The parent hides only when neither the clear nor the close button is visible.
            rightCloseParentView.setVisibility(isClearButtonVisible || isCloseButtonVisible ? View.VISIBLE : View.GONE);
        }
        if (middleParentView != null) {
            middleParentView.setVisibility(isClearButtonVisible ? View.VISIBLE : View.GONE);
        }
        candidateView.requestLayout();
    }

    @Override
    public boolean
    onLongClick(View v) {
        // Long presses on the paging arrows jump to the ends only in Chinese mode; returning false
        // reports the long click as not consumed.
        if (ZhuYinIME.instance.isSoftKeyboardInChineseMode()) {
            if (v == rightView) {
                candidateView.moveRightToEnd();
            } else if (v == leftView) {
                candidateView.moveLeftToStart();
            }
        }
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        KeyboardSizes keyboardSizes = KeyboardSizes.getInstance();
        int candidateViewWidth = keyboardSizes.getWidth();
        // Both dimensions are forced EXACTLY from KeyboardSizes, ignoring the parent's specs; the
        // height adds top padding to the candidate height.
        int candidateViewHeight = keyboardSizes.getCandidateHeight() + getPaddingTop();
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(candidateViewWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(candidateViewHeight, MeasureSpec.EXACTLY));
        // Button sizes are recomputed on every measure pass, so they follow changes in
        // KeyboardSizes.
        updateButtonSizes();
        ZhuYinIME ime = ZhuYinIME.instance;
        // With a soft keyboard showing, the drop-down is sized to this bar plus the input view, so
        // it can cover both.
        if (!ime.isHardKeyboardPresented() && ime.getInputView() != null) {
            dropDownPopup.setWidth(candidateViewWidth);
            dropDownPopup.setHeight(candidateViewHeight + ime.getInputView().getHeight());
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent me) {
        // While the shared input state is active, every touch is consumed and nothing else here
        // runs; the first ACTION_UP clears the flag so later touches work.
        if (InputStateHolder.state.isActive()) {
            int action = me.getAction();
            if (action == MotionEvent.ACTION_UP) {
                InputStateHolder.state.setActive(false);
            }
            return true;
        }
        int action = me.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            ZhuYinIME.instance.vibrateAndPlayClick();
            if (v == rightView) {
                candidateView.moveRight();
                updateVisibility();
            } else if (v == leftView) {
                candidateView.moveLeft();
                updateVisibility();
            } else if (v == downView) {
                // The popup is shown before candidates are copied into it from the candidate view.
                dropDownPopup.showAtLocation(this, Gravity.NO_GRAVITY, 0, 0);
                dropDownView.setCandidates(candidateView.getCandidates());
                dropDownView.setVisibility(VISIBLE);
            } else if (v == arrowLeftButton) {
                // Uses the isPaid cached at the last visibility change, not a fresh licence check.
                if (isPaid) {
                    scheduleKeyRepeat(KeyEvent.KEYCODE_DPAD_LEFT);
                } else {
                    showPaidDialog();
                }
            } else if (v == arrowRightButton) {
                if (isPaid) {
                    scheduleKeyRepeat(KeyEvent.KEYCODE_DPAD_RIGHT);
                } else {
                    showPaidDialog();
                }
            } else if (v == arrowPaneButton) {
                if (isPaid) {
                    boolean isFullscreen = ZhuYinIME.instance.isHardKeyboardPresented();
                    arrowPanePopup.setAnimationStyle(isFullscreen ? R.style.ArrowPaneViewAnimationForHardKeyboard : R.style.CandidateDropDownViewAnimation);
                    // Show the arrow pane at the top right, below this view.
                    arrowPanePopup.showAtLocation(this, Gravity.TOP | Gravity.RIGHT, 0, this.getHeight());
                } else {
                    showPaidDialog();
                }
            } else if (v == preferencesButton) {
                // Handed to the handler with a 50 ms delay rather than handled in this touch.
                Message msgsp = handler.obtainMessage(4);
                handler.sendMessageDelayed(msgsp, 50);
            } else if (v == speechButton) {
                if (isPaid) {
                    ZhuYinIME.instance.launchVoiceRecognition();
                } else {
                    showPaidDialog();
                }
            } else if (v == fanjianButton) {
                PreferenceStore prefs = PreferenceStore.getInstance();
                // Toggles between modes 1 and 2; any value other than 1 becomes 1. The selected
                // state marks mode 1, the same rule onWindowVisibilityChanged uses, and save
                // stores the new mode.
                if (prefs.getFanjianMode() == 1) {
                    prefs.setFanjianMode(2);
                    fanjianButton.setSelected(false);
                } else {
                    prefs.setFanjianMode(1);
                    fanjianButton.setSelected(true);
                }
                prefs.save();
            } else if (v == clearView) {
                // Empties the candidate view with index -1 and clears the shared input history.
                candidateView.setCandidates(null, -1);
                InputHistory.instance.clear();
            }
        } else if (action == MotionEvent.ACTION_UP) {
            // Close acts on release; release on any other view cancels the queued repeat, which
            // ends arrow-key repeating.
            if (v == rightCloseView) {
                candidateView.dismissCandidates();
                updateVisibility();
            } else {
                cancelScheduled();
            }
        }
        // Returning false lets each view's own touch handling, including long-press detection for
        // onLongClick, still run.
        return false;
    }

    @Override
    protected void
    onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Queued messages are cancelled on every visibility change, so no repeat outlives the
        // window.
        cancelScheduled();
        if (visibility == GONE && arrowPanePopup.isShowing()) {
            arrowPanePopup.dismiss();
        }
        if (visibility == GONE && dropDownPopup.isShowing()) {
            dropDownPopup.dismiss();
            // Dropping the list once the drop-down closes means stale candidates are never shown
            // when it reopens.
            dropDownView.setCandidates((List) null);
        } else if (visibility == VISIBLE) {
            // isFree is read right after checkLicense, and the result both enables the paid
            // buttons and becomes isPaid.
            billing.checkLicense();
            boolean enabled = !isFree();
            if (speechButton != null) {
                speechButton.setEnabled(enabled);
            }
            if (arrowLeftButton != null) {
                arrowLeftButton.setEnabled(enabled);
            }
            if (arrowRightButton != null) {
                arrowRightButton.setEnabled(enabled);
            }
            if (arrowPaneButton != null) {
                arrowPaneButton.setEnabled(enabled);
            }
            // Unlike the other buttons, fanjianButton has no null check, and when enabled its
            // selected state is refreshed from the stored mode.
            if (!enabled) {
                fanjianButton.setEnabled(false);
            } else {
                boolean isSimplified = PreferenceStore.getInstance().getFanjianMode() == 1;
                fanjianButton.setEnabled(true);
                fanjianButton.setSelected(isSimplified);
            }
            isPaid = enabled;
        }
    }
}
