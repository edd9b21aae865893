/*
 * Implements the input method's candidate strip. It lays out and themes the strip's buttons, shows
 * or hides them from the candidate count, the license state and the user settings, and reacts to
 * touches by opening popup panes, toggling the fanjian mode, clearing the composition or closing
 * the keyboard. The cursor arrow buttons work through a main-looper Handler: startKeyRepeat sends
 * one key event and schedules message 3, which keeps resending until repeatCounter reaches
 * repeatLimit or the cursor reaches the text edge. cancelKeyRepeat, run on touch release and on
 * window visibility changes, stops that chain. Key events travel as KeyEventRunnable objects that
 * build a soft-keyboard KeyEvent and send it through the IME's current InputConnection.
 * updateLayout caches the last geometry so it only redoes work when that changes;
 * onVisibilityChanged clears the cache.
 */
package tw.torrevex.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputConnection;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.Set;

import tw.torrevex.Environment;
import tw.torrevex.ZhuYinIME;
import tw.torrevex.android.EmojiDictionary;
import tw.torrevex.android.Tool;
import tw.torrevex.billing.LicenseStateMachine;
import tw.torrevex.core.R;
import tw.torrevex.core.Util;
import tw.torrevex.core.engine.WordComposer;
import tw.torrevex.core.state.StateMachine;
import tw.torrevex.core.state.SuggestedWordState;
import tw.torrevex.preference.KeyboardTheme;
import tw.torrevex.preference.ZhuYinIMESettings;

/**
 * Serves as the touch and long-click listener for its own child buttons; both callbacks work out
 * which control was hit by comparing the view argument with the button fields.
 */
public class CandidateBar extends LinearLayout implements View.OnTouchListener,
        View.OnLongClickListener
{
    /**
     * Platform repeat timings, read once at class load: the delay is the gap between repeated key
     * events, and the timeout is the wait before the first repeat fires after startKeyRepeat sends
     * its initial event.
     */
    public final static int keyRepeatDelay = ViewConfiguration.getKeyRepeatDelay();
    public final static int keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout();

    /**
     * Geometry cached by updateLayout. A zero width or height means nothing is cached, which
     * forces the next updateLayout to redo the layout and theming.
     */
    public int lastScreenX, lastScreenY, lastWidth, lastHeight;
    /**
     * Holds the screen width after Tool.pxToDp at the last refresh, not a density factor; a change
     * in it alone also triggers a refresh.
     */
    public float lastDensity;

    public View anchorView;
    public View scrollControls, candidateArea, separatorView;
    public View placeholderView;
    public CandidateView candidateView;
    public CandidateDropDownView dropDownView;
    public ImageButton expandButton, scrollBackButton, scrollForwardButton, clearButton, closeButton;
    public ImageButton preferencesButton, voiceButton, fanjianButton, leftArrowButton, rightArrowButton;
    public ImageButton arrowPaneButton;
    /**
     * Shared popup container; the drop-down list, arrow pane, preference pane and voice pane are
     * all shown through it, and dismissPopups and onWindowVisibilityChanged dismiss it.
     */
    public PopupView popupView;
    public ArrowPaneView arrowPane;
    public PreferencePaneView preferencePane;
    public KeyboardHeightSettingView keyboardHeightPane;
    public EmojiKeyboardView emojiKeyboard;
    public VoiceRecognitionView voiceRecognitionPane;
    public ShortcutSelectionView shortcutSelectionPane;

    /**
     * updateLayout gives all eight dividers the same drawable; refreshButtons shows or hides the
     * voice, fanjian and both arrow dividers together with their buttons.
     */
    public ImageView firstDivider, secondDivider, voiceDivider, fanjianDivider, arrowDivider, arrowDivider2, thirdDivider, fourthDivider;

    // the view that contains the last D-Pad focus
    public View selectedDpadButton;
    /**
     * The button that was selected before the last setDpadSelectedButton call; dismissPopups moves
     * the D-pad selection back to it.
     */
    public View previousDpadButton;

    public View getDpadSelectedButton () {
        return selectedDpadButton;
    }

    /**
     * Keeps one step of history so highlightButton can clear the old highlight. updateClosestView
     * writes selectedDpadButton directly and leaves this history untouched.
     */
    public void setDpadSelectedButton (View view) {
        previousDpadButton = selectedDpadButton;
        selectedDpadButton = view;
    }

    public final LicenseStateMachine licenseStateMachine = LicenseStateMachine.getInstance();
    /**
     * Cached result of refreshButtons, refreshed each time the window becomes visible; onTouch
     * gates the arrow, arrow-pane and voice buttons on it.
     */
    public boolean licensed;

    /**
     * repeatLimit caps how many key events one repeat sequence sends, counting the first one; 0
     * makes any pending message 3 do nothing. repeatCounter counts the events sent so far.
     */
    public int repeatLimit = 0;
    public int repeatCounter = 0;
    public int repeatKeyCode;
    /**
     * Once set by sendKeyPress, later calls skip the SHIFT down event.
     */
    public boolean altDown;

    public ArrowPaneView getArrowPaneView () {
        return arrowPane;
    }

    public CandidateDropDownView getCandidateDropDownView () {
        return dropDownView;
    }

    /**
     * Immutable description of one key event, posted to the handler so the down and up events of a
     * press run in order on the main thread.
     */
    public static class KeyEventRunnable implements Runnable {

        public final int keyCode;
        public final int scanCode;
        public final int action;
        public final int metaState;
        public final long eventTime;

        public KeyEventRunnable (int keyCode, int scanCode, int action, int metaState, long eventTime) {
            this.keyCode = keyCode;
            this.scanCode = scanCode;
            this.action = action;
            this.metaState = metaState;
            this.eventTime = eventTime;
        }

        @Override
        public final void run () {
            // Down time and event time are both eventTime; repeat count 0, device id -1 and
            // FLAG_SOFT_KEYBOARD mark the event as coming from a soft keyboard rather than a
            // hardware device.
            final KeyEvent event = new KeyEvent(eventTime, eventTime, action,
                    keyCode, 0, metaState, -1, scanCode, KeyEvent.FLAG_SOFT_KEYBOARD);

            // The connection is looked up when the runnable runs, not when it is built, so the
            // event goes to whatever field is focused at that moment; with no connection the event
            // is dropped.
            InputConnection connection = ZhuYinIME.getInstance().getCurrentInputConnection();
            if (connection != null) {
                connection.sendKeyEvent(event);
            }
        }
    }

    /**
     * Bound to the main looper so it can touch views and so its messages run in order with the
     * posted KeyEventRunnables. Message 2 repeats sendKeyPress with no limit, message 3 runs the
     * bounded cursor repeat, and message 4 opens settings.
     */
    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler (Looper.getMainLooper()) {
        @Override
        public void handleMessage (Message message) {
            ZhuYinIME ime = ZhuYinIME.getInstance();
            // If the IME is gone the message is dropped, and because nothing reschedules it, any
            // repeat chain ends here.
            if (ime == null) return;
            switch (message.what) {
                case 2:
                    sendKeyPress(repeatKeyCode);
                    // Reschedules itself on every pass; only cancelKeyRepeat removing message 2
                    // ends this chain.
                    sendMessageDelayed(Message.obtain(this, 2), keyRepeatDelay);
                    break;

                case 3:
                    // Example: startKeyRepeat(LEFT, 3) sends event 1 (counter 1). Message 3 then
                    // sends event 2 (counter 2) and event 3 (counter 3). The next message finds 3
                    // < 3 false and breaks without rescheduling, so exactly three events go out.
                    if (repeatCounter < repeatLimit) {
                        // For up and down, the chain stops at the text edge: an empty or null
                        // character before the cursor (up) or after it (down) returns without
                        // rescheduling. Left and right are bounded by repeatLimit alone.
                        if (repeatKeyCode == KeyEvent.KEYCODE_DPAD_UP) {
                            InputConnection connection = ime.getCurrentInputConnection();
                            if (Util.isEmptyText(connection != null ? connection.getTextBeforeCursor(1, 0) : null)) {
                                return; // stop repeating
                            }
                        } else if (repeatKeyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                            InputConnection connection = ime.getCurrentInputConnection();
                            if (Util.isEmptyText(connection != null ? connection.getTextAfterCursor(1, 0) : null)) {
                                return; // stop repeating
                            }
                        }
                        // The next message is scheduled before the counter is incremented; setting
                        // repeatLimit to 0 from cancelKeyRepeat makes an already queued message a
                        // no-op.
                        sendKeyEvent(repeatKeyCode, 0);
                        sendMessageDelayed(Message.obtain(this, 3), keyRepeatDelay);
                        repeatCounter++;
                    }
                    break;

                case 4:
                    // Reached from the preferences button with a 50 ms delay, when the pane cannot
                    // be shown directly.
                    ime.resetAndOpenSettings();
                    break;
            }
        }
    };

    /**
     * When compatEnabled the bar draws into a hardware layer. A GlassPane is created only if the
     * IME has none yet, so recreating the bar reuses the existing pane; onAttachedToWindow later
     * puts it into the view tree.
     */
    public CandidateBar (Context context, AttributeSet attrs) {
        super(context, attrs);

        // create the GlassPane once; it is added to the content view when attached
        ZhuYinIME ime = ZhuYinIME.getInstance();
        if (ime != null && ime.compatEnabled) {
            setLayerType(LAYER_TYPE_HARDWARE, null);
        }
        if (ime != null && ime.glassPane == null) {
            GlassPane glassPane = new GlassPane(context, attrs);
            if (ime.compatEnabled) {
                glassPane.setHardwareAcceleratedDrawingEnabled(true);
            }
            ime.glassPane = glassPane;
        }
    }

    /**
     * Helps pick the D-pad target nearest to a horizontal screen position. Callers pass the
     * returned value into the next call. A view covering screenX returns 0; otherwise its centre
     * distance is returned if smaller than minDistance. The winning view is left in
     * selectedDpadButton. Example: left 100, width 40, screenX 200 gives distance |120-200| = 80;
     * with minDistance 100 the view is selected and 80 returned. Hidden or zero-width views return
     * minDistance unchanged. A covering view wins even against an earlier 0, so among overlapping
     * views the last one checked wins.
     */
    public final int updateClosestView (View view, int screenX, int minDistance) {
        if (view.getVisibility() == View.VISIBLE && view.getWidth() > 0) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);

            final int left = location[0];
            final int right = left + view.getWidth();
            if (left <= screenX && screenX <= right) {
                selectedDpadButton = view;
                return 0;
            } else {
                int distance = Math.abs(left + view.getWidth() / 2 - screenX);
                if (distance < minDistance) {
                    selectedDpadButton = view;
                    return distance;
                }
            }
        }
        return minDistance;
    }

    /**
     * Tears down the emoji keyboard: its preview and own popup are dismissed and the reference
     * dropped. The dictionary's cached Android and Apple images are released, and the shared popup
     * is dismissed.
     */
    public final void closeEmojiKeyboard () {
        if (emojiKeyboard != null) {
            emojiKeyboard.dismissPreview();
            if (emojiKeyboard.popupView != null) {
                emojiKeyboard.popupView.dismiss();
            }
        }
        emojiKeyboard = null;

        EmojiDictionary dictionary = EmojiDictionary.instance;
        dictionary.androidImage = null;
        dictionary.appleImage = null;

        popupView.dismiss();
    }

    /**
     * Sends a SHIFT-modified key press as up to three posted runnables: SHIFT down (only while
     * altDown is false), then key down and key up with SHIFT meta flags. Their timestamps of
     * eventTime, +5 and +10 keep the event times ascending. All are posted with 0 delay, so they
     * run in posting order.
     */
    public final void sendKeyPress (int keyCode) {
        final long eventTime = SystemClock.uptimeMillis();

        // hold down SHIFT key
        if (!altDown) {
            handler.postDelayed(new KeyEventRunnable(KeyEvent.KEYCODE_SHIFT_LEFT,
                    0, KeyEvent.ACTION_DOWN, KeyEvent.META_SHIFT_ON | KeyEvent.META_SHIFT_LEFT_ON, eventTime), 0);
        }

        // SHIFT + key
        handler.postDelayed(new KeyEventRunnable(keyCode, 0, KeyEvent.ACTION_DOWN,
                KeyEvent.META_SHIFT_ON | KeyEvent.META_SHIFT_LEFT_ON, eventTime + 5), 0);
        handler.postDelayed(new KeyEventRunnable(keyCode, 0, KeyEvent.ACTION_UP,
                KeyEvent.META_SHIFT_ON | KeyEvent.META_SHIFT_LEFT_ON, eventTime + 10), 0);

        altDown = true;
    }

    /**
     * Plain down/up pair with no meta state; the up event is both stamped and posted 1 ms later
     * than the down, so it always follows it.
     */
    public final void sendKeyEvent (int keyCode, int scanCode) {
        final long eventTime = SystemClock.uptimeMillis();
        KeyEventRunnable keyDown = new KeyEventRunnable(keyCode, scanCode, KeyEvent.ACTION_DOWN, 0, eventTime);
        handler.postDelayed(keyDown, 0);
        KeyEventRunnable keyUp = new KeyEventRunnable(keyCode, scanCode, KeyEvent.ACTION_UP, 0, eventTime + 1);
        handler.postDelayed(keyUp, 1);
    }

    /**
     * The parameter shadows the field of the same name. The given view gets the normal scroll
     * background back, and the current selection gets a border. Padding is read before and
     * reapplied after each setBackgroundResource, because a new background can replace the view's
     * padding. The left padding is copied to all four sides.
     */
    public final void highlightButton (View previousDpadButton) {
        if (previousDpadButton != null) {
            final int padding = previousDpadButton.getPaddingLeft();
            previousDpadButton.setBackgroundResource(R.drawable.ic_suggest_scroll_background);
            previousDpadButton.setPadding(padding, padding, padding, padding);
        }
        if (selectedDpadButton != null) {
            final int padding = selectedDpadButton.getPaddingLeft();
            ZhuYinIMESettings settings = ZhuYinIMESettings.instance;
            KeyboardTheme theme = settings.getKeyboardTheme();
            // The border is blue when the theme name contains any of the three listed characters,
            // red otherwise.
            int id = (theme.themeName.contains("紅") || theme.themeName.contains("粉") || theme.themeName.contains("橘"))
                ? R.drawable.button_selected_border_blue
                : R.drawable.button_selected_border_red;
            selectedDpadButton.setBackgroundResource(id);
            selectedDpadButton.setPadding(padding, padding, padding, padding);
        }
    }

    /**
     * Starts a bounded cursor repeat. A limit of 0 or less only resets the fields. Callers pass
     * the cursor offset for left and the text-after-cursor length for right, so the repeat stops
     * at the text boundary. Up and down are checked against the text edge here, as the handler
     * does, before anything is sent.
     */
    public final void startKeyRepeat (int keyCode, int limit) {
        repeatKeyCode = keyCode;
        repeatLimit = limit;
        repeatCounter = 0;

        if (repeatLimit > 0) {
            if (repeatKeyCode == KeyEvent.KEYCODE_DPAD_UP) {
                InputConnection connection = ZhuYinIME.getInstance().getCurrentInputConnection();
                if (Util.isEmptyText(connection != null ? connection.getTextBeforeCursor(1, 0) : null))
                    return;
            } else if (repeatKeyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                InputConnection connection = ZhuYinIME.getInstance().getCurrentInputConnection();
                if (Util.isEmptyText(connection != null ? connection.getTextAfterCursor(1, 0) : null))
                    return;
            }

            // The first repeat is queued for keyRepeatTimeout before the initial event is posted;
            // both go through the same handler, so the initial event runs first.
            Message msg = handler.obtainMessage(3);
            handler.sendMessageDelayed(msg, keyRepeatTimeout);
            sendKeyEvent(repeatKeyCode, 0);
            repeatCounter++;
        }
    }

    /**
     * Returns true only when the shared popup was anchored and got dismissed, so callers can tell
     * whether the event was used to close a popup. The emoji preview is dismissed either way.
     */
    public final boolean dismissPopups () {
        // dismiss emoji preview
        if (emojiKeyboard != null) {
            emojiKeyboard.dismissPreview();
            if (emojiKeyboard.popupView != null) {
                emojiKeyboard.popupView.dismiss();
            }
        }

        if (popupView.isAnchorShown()) {
            // dismiss PopupWindow
            popupView.dismiss();
            // On Android TV the D-pad selection returns to the previous button, or to the
            // preferences button if there is none. highlightButton(change) then clears the border
            // from the button that was selected.
            ZhuYinIME.getInstance().setFocusMode(1);

            // restore the D-Pad focus on the candidate bar
            if (ZhuYinIME.getInstance().detectAndroidTv()) {
                View change = selectedDpadButton;
                // With no history both fields point at the preferences button, so a later
                // dismissal lands there as well.
                if (previousDpadButton == null) {
                    previousDpadButton = preferencesButton;
                    selectedDpadButton = preferencesButton;
                } else {
                    selectedDpadButton = previousDpadButton;
                }
                highlightButton(change);
            }

            return true;
        }

        return false;
    }

    // refresh candidate bar buttons
    public final boolean refreshButtons () {
        ZhuYinIME ime = ZhuYinIME.getInstance();
        if (ime == null) return false;
        // A local variable that shadows the field; the field is only updated by the caller.
        boolean licensed = licenseStateMachine.getState() != LicenseStateMachine.State.FREE;
        boolean directMode = ime.isDirectInputMode();

        if (voiceButton != null) {
            // disable voice button if not licensed or in direct mode
            if (directMode) {
                // In direct input mode the voice button is disabled even with a license.
                voiceButton.setEnabled(false);
            } else {
                voiceButton.setEnabled(licensed);
            }
        }

        if (leftArrowButton != null) {
            leftArrowButton.setEnabled(licensed);
        }

        if (rightArrowButton != null) {
            rightArrowButton.setEnabled(licensed);
        }

        if (arrowPaneButton != null) {
            arrowPaneButton.setEnabled(licensed);
        }

        ZhuYinIMESettings settings = ZhuYinIMESettings.instance;
        KeyboardTheme theme = settings.getKeyboardTheme();

        if (!licensed) {
            fanjianButton.setEnabled(false);
            fanjianButton.setImageDrawable(theme.fanJianDisabledDrawable);
        } else {
            fanjianButton.setEnabled(true);
            // Icon choice: the English icon in direct mode when chineseMode is off; otherwise fan
            // for mode 1 and jian for any other mode value.
            if (directMode && ! ime.chineseMode) {
                fanjianButton.setImageDrawable(theme.englishDrawable);
            } else {
                if (settings.fanJianMode == 1) {
                    fanjianButton.setImageDrawable(theme.fanDrawable);
                } else {
                    fanjianButton.setImageDrawable(theme.jianDrawable);
                }
            }
        }

        Set<String> enabledButtons = settings.enabledButtons;

        // the user enabled buttons and their dividers are shown, the others are hidden
        if (!ime.detectAndroidTv() && voiceButton != null) {
            boolean show = enabledButtons.contains("voice");
            voiceButton.setVisibility(show ? View.VISIBLE : View.GONE);

            if (voiceDivider != null) {
                voiceDivider.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        }

        if (fanjianButton != null) {
            boolean show = enabledButtons.contains("fanjian");
            fanjianButton.setVisibility(show ? View.VISIBLE : View.GONE);

            if (fanjianDivider != null) {
                fanjianDivider.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        }

        // Both arrow buttons follow the same "arrows" key; the arrow-pane button's visibility is
        // not changed here.
        if (leftArrowButton != null) {
            boolean show = enabledButtons.contains("arrows");
            leftArrowButton.setVisibility(show ? View.VISIBLE : View.GONE);

            if (arrowDivider != null) {
                arrowDivider.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        }

        if (rightArrowButton != null) {
            boolean show = enabledButtons.contains("arrows");
            rightArrowButton.setVisibility(show ? View.VISIBLE : View.GONE);
            if (arrowDivider2 != null) {
                arrowDivider2.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        }

        return licensed;
    }

    /**
     * Derives the whole strip's visibility from the candidate count and scroll position. Example
     * with 5 words, none scrolled past, not direct input, no help, licensed: the candidate view,
     * candidate area and expand button show; the back button and close button are hidden. With 0
     * words the placeholder, close button and anchor show, and the candidate area and clear button
     * are hidden.
     */
    public final void updateCandidateVisibility () {
        if (candidateView != null) {
            final int wordCount = candidateView.getContentSize();
            // True once the view has scrolled past its first word; despite the name this is a
            // flag, and it controls the scroll-back button.
            final boolean historyLength = candidateView.getFirstVisibleWordIdx() > 0;

            final boolean isPlaceholdersShown = wordCount > 0;
            final ZhuYinIME ime = ZhuYinIME.getInstance();
            // The expand button needs candidates, no scrolling, no direct input, no help and a
            // non-FREE license.
            final boolean isExpandButtonShown = !ime.directInput && !ime.isHelpActive() &&
                    isPlaceholdersShown && !historyLength
                    && licenseStateMachine.getState() != LicenseStateMachine.State.FREE;
            final boolean isCandidateAreaShown = wordCount > 0;
            final boolean isCloseButtonShown = wordCount == 0;
            // auto-hide the clear button
            final boolean isClearButtonShown = isCandidateAreaShown
                    && (!ime.suggestEnabled || StateMachine.instance.currentState instanceof SuggestedWordState);

            if (isPlaceholdersShown) {
                candidateView.setVisibility(View.VISIBLE);
                placeholderView.setVisibility(View.GONE);
                // Requests a new layout so the candidate view re-measures for its new content.
                candidateView.requestLayout();
            } else {
                placeholderView.setVisibility(View.VISIBLE);
                candidateView.setVisibility(View.GONE);
            }

            // auto-hide the scroll controls
            if (scrollControls != null) {
                // The scroll controls stay visible while either of their two buttons is needed;
                // each button is toggled on its own.
                if (isExpandButtonShown || historyLength) {
                    scrollControls.setVisibility(View.VISIBLE);
                    expandButton.setVisibility(isExpandButtonShown ? View.VISIBLE : View.GONE);
                    scrollBackButton.setVisibility(historyLength ? View.VISIBLE : View.GONE);
                } else {
                    scrollControls.setVisibility(View.GONE);
                }
            }
            if (candidateArea != null) {
                candidateArea.setVisibility(isCandidateAreaShown ? View.VISIBLE : View.GONE);
            }
            // auto-hide the separator view
            if (separatorView != null) {
                // The close and clear buttons are toggled under the separator's null check; the
                // separator shows whenever either button shows.
                closeButton.setVisibility(isCloseButtonShown ? View.VISIBLE : View.GONE);
                clearButton.setVisibility(isClearButtonShown ? View.VISIBLE : View.GONE);
                separatorView.setVisibility(isCloseButtonShown || isClearButtonShown ? View.VISIBLE : View.GONE);
            }
            // The anchor follows the close button; the preference pane is positioned from
            // anchorView.getLeft().
            if (anchorView != null) {
                anchorView.setVisibility(isCloseButtonShown ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Called on every measure pass. It returns without work unless the cache is empty or the
     * position, size or screen width differs. When it refreshes, it sizes the scroll and tool
     * buttons, applies theme backgrounds, sets tinted icons and replaces the dividers.
     */
    public final void updateLayout () {
        // skip when position, size and screen width are unchanged
        int[] location = new int[2];
        getLocationOnScreen(location);
        Environment env = Environment.getInstance();
        final float density = Tool.pxToDp(env.getScreenWidth());

        boolean updateTheme = false;

        // The cache counts only when width and height are positive and the screen position
        // matches; any move of the bar forces a refresh.
        if (lastWidth > 0 && lastHeight > 0 && location[0] == lastScreenX &&
                location[1] == lastScreenY) {
            // detect if the width or height changed
            if (getWidth() != lastWidth || getHeight() != lastHeight) {
                updateTheme = true;
            } else if (density != lastDensity) {
                updateTheme = true;
            }
        } else {
            updateTheme = true;
        }

        if (updateTheme) {
            lastScreenX = location[0];
            lastScreenY = location[1];
            lastWidth = getWidth();
            lastHeight = getHeight();
            lastDensity = density;

            KeyboardTheme theme = ZhuYinIMESettings.instance.getKeyboardTheme();

            ZhuYinIME ime = ZhuYinIME.getInstance();
            final Environment environment = Environment.getInstance();
            final int NavigationBarHeight = environment.getNavigationBarHeight();
            // primaryScale is used as the paint's text size, so the sample width below follows the
            // user's text scale.
            final float sc = environment.primaryScale;

            Paint mPaint = new Paint();
            mPaint.setTextSize(sc);

            // Scroll buttons get the measured width of the sample string, the navigation bar
            // height and weight 1, and all three share one params object.
            final int textWidth = " 超".length();
            final float textLen = mPaint.measureText(" 超", 0, textWidth);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) textLen, NavigationBarHeight, 1f);
            expandButton.setLayoutParams(params);
            scrollBackButton.setLayoutParams(params);
            scrollForwardButton.setLayoutParams(params);
            anchorView.getLayoutParams().height = NavigationBarHeight;

            // limit the maximum button width to 60dp
            final float width = Tool.dpToPx(Math.min(Tool.pxToDp(environment.getScreenWidth()) / 7f, 60f)) - 4f;
            // One params instance is shared by all tool buttons.
            params = new LinearLayout.LayoutParams((int) width, NavigationBarHeight, 1f);
            preferencesButton.setLayoutParams(params);

            if (!ime.detectAndroidTv()) {
                voiceButton.setLayoutParams(params);
            }

            fanjianButton.setLayoutParams(params);
            leftArrowButton.setLayoutParams(params);
            rightArrowButton.setLayoutParams(params);
            arrowPaneButton.setLayoutParams(params);

            theme.applyBackground(this);
            theme.applyBackground(anchorView);
            theme.applyBackground(candidateView);
            theme.applyBackground(scrollControls);
            theme.applyBackground(candidateArea);
            theme.applyBackground(separatorView);

            // tinted icons are created once and cached in the theme
            int foreColor = theme.getCandidateTextColor();
            if (theme.leftScrollDrawable == null) {
                theme.leftScrollDrawable = KeyboardTheme.tintPixDrawable(theme.leftScrollPix, foreColor);
            }
            scrollBackButton.setImageDrawable(theme.leftScrollDrawable);
            if (theme.rightScrollDrawable == null) {
                theme.rightScrollDrawable = KeyboardTheme.tintPixDrawable(theme.rightScrollPix, foreColor);
            }
            scrollForwardButton.setImageDrawable(theme.rightScrollDrawable);
            if (theme.downScrollDrawable == null) {
                theme.downScrollDrawable = KeyboardTheme.tintPixDrawable(theme.downScrollPix, foreColor);
            }
            expandButton.setImageDrawable(theme.downScrollDrawable);
            if (theme.preferenceIconDrawable == null) {
                theme.preferenceIconDrawable = KeyboardTheme.tintPixDrawable(theme.preferenceIconPix, foreColor);
            }
            preferencesButton.setImageDrawable(theme.preferenceIconDrawable);

            if (!ime.detectAndroidTv()) {
                // The voice, arrow and arrow-pane icons come from the theme untinted.
                voiceButton.setImageDrawable(theme.micIcon);
            }

            leftArrowButton.setImageDrawable(theme.leftArrowIcon);
            rightArrowButton.setImageDrawable(theme.rightArrowIcon);
            arrowPaneButton.setImageDrawable(theme.arrowPaneIcon);
            if (theme.candidateCloseDrawable == null) {
                theme.candidateCloseDrawable = KeyboardTheme.tintPixDrawable(theme.candidateClosePix, foreColor);
            }
            clearButton.setImageDrawable(theme.candidateCloseDrawable);
            if (theme.keyboardCloseDrawable == null) {
                theme.keyboardCloseDrawable = KeyboardTheme.tintPixDrawable(theme.keyboardClosePix, foreColor);
            }
            closeButton.setImageDrawable(theme.keyboardCloseDrawable);

            // A divider resource id of 0 means the theme has none, so a transparent divider is
            // used and every divider slot still gets a drawable. In both branches one Drawable
            // instance is shared by all eight ImageViews.
            int resId = theme.candidateDividerResId;
            if (resId != 0) {
                // replace the dividers
                Drawable drawable = getContext().getDrawable(resId);
                firstDivider.setImageDrawable(drawable);
                secondDivider.setImageDrawable(drawable);
                voiceDivider.setImageDrawable(drawable);
                fanjianDivider.setImageDrawable(drawable);
                arrowDivider.setImageDrawable(drawable);
                arrowDivider2.setImageDrawable(drawable);
                thirdDivider.setImageDrawable(drawable);
                fourthDivider.setImageDrawable(drawable);
            } else {
                // replace the dividers
                resId = R.drawable.transparent_divider;
                Drawable drawable = getContext().getDrawable(resId);
                firstDivider.setImageDrawable(drawable);
                secondDivider.setImageDrawable(drawable);
                voiceDivider.setImageDrawable(drawable);
                fanjianDivider.setImageDrawable(drawable);
                arrowDivider.setImageDrawable(drawable);
                arrowDivider2.setImageDrawable(drawable);
                thirdDivider.setImageDrawable(drawable);
                fourthDivider.setImageDrawable(drawable);
            }
        }
    }

    /**
     * Clears pending repeat messages and zeroes the counters, which turns any message 3 still
     * being handled into a no-op. Key event runnables already posted are not removed and still
     * run.
     */
    public final void cancelKeyRepeat () {
        handler.removeMessages(keyRepeatTimeout);
        handler.removeMessages(3);
        handler.removeMessages(2);
        repeatLimit = 0;
        repeatCounter = 0;
    }

    /**
     * Height is forced exactly to the top padding plus the navigation bar height, whatever the
     * parent asks; width passes through. updateLayout follows on every pass and relies on its
     * cache to stay cheap.
     */
    @Override
    public final void onMeasure (int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getPaddingTop() +
                Environment.getInstance().getNavigationBarHeight(), MeasureSpec.EXACTLY));
        updateLayout();
    }

    /**
     * Adds the shared GlassPane to the window's content frame. The parent check keeps a reattach
     * from adding it twice, since addView rejects a view that already has a parent. A missing root
     * or content view only logs an error.
     */
    @Override
    public final void onAttachedToWindow () {
        super.onAttachedToWindow();

        View rootView = getRootView();
        if (rootView == null) {
            Log.e("CandidateBar", "Cannot find root view");
            return;
        }
        ViewGroup decorView = rootView.findViewById(android.R.id.content);
        if (decorView == null) {
            Log.e("CandidateBar", "Cannot find android.R.id.content view to add GlassPane");
            return;
        }

        View glassPane = ZhuYinIME.getInstance().glassPane;
        if (glassPane != null && glassPane.getParent() == null) {
            decorView.addView(glassPane);
        }
    }

    /**
     * Any non-visible state clears the cached geometry, so the next measure after showing again
     * redoes the layout and theming.
     */
    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility != VISIBLE) {
            lastWidth = lastHeight = lastScreenX = lastScreenY = 0;
        }
    }

    /**
     * Any window visibility change cancels key repeat. On GONE it closes the emoji keyboard if it
     * was shown, releases the voice pane, dismisses popups and clears the drop-down's candidates.
     * On VISIBLE it resolves the license and refreshes the buttons, caching the result. INVISIBLE
     * does nothing beyond cancelling the repeat.
     */
    @Override
    public final void onWindowVisibilityChanged (int visibility) {
        super.onWindowVisibilityChanged(visibility);
        boolean isDropDownShown = dropDownView != null && dropDownView.isShown();
        // Shown-ness is captured before anything is torn down, because closing the panes changes
        // it.
        boolean isEmojiKeyboardShown = emojiKeyboard != null && emojiKeyboard.isShown();

        cancelKeyRepeat();

        if (visibility == GONE && isEmojiKeyboardShown) closeEmojiKeyboard();
        if (visibility == GONE && voiceRecognitionPane != null) {
            voiceRecognitionPane.releaseAll();
            // Dropping the voice pane makes the next voice tap create a new one.
            voiceRecognitionPane = null;
            popupView.dismiss();
        }
        if (visibility == GONE && popupView.isAnchorShown()) {
            popupView.dismiss();
        }

        if (visibility == GONE && isDropDownShown) {
            dropDownView.setCandidates(null);
        } else if (visibility == VISIBLE) {
            licenseStateMachine.resolveLicenseState();
            licensed = refreshButtons();
        }
    }

    /**
     * Always returns false, so the long click is not consumed; it does nothing when suggestions
     * are off. Scroll-forward sets scrollPending for the candidate view to handle on its next
     * draw. Scroll-back resets scroll offset, history and first index. The cast assumes
     * candidateView's parent is a CandidateBar.
     */
    @Override
    public final boolean onLongClick (View view) {
        ZhuYinIME ime = ZhuYinIME.getInstance();
        if (!ime.suggestEnabled) {
            return false;
        } else if (view == scrollForwardButton) {
            candidateView.scrollPending = true;
            candidateView.invalidate();
        } else if (view == scrollBackButton) {
            // long-click to jump back to the first candidates
            candidateView.scrollX = 0;
            candidateView.historyDepth = 0;
            if (candidateView.firstVisibleIdx != 0) {
                candidateView.firstVisibleIdx = 0;
                ((CandidateBar) candidateView.getParent()).updateCandidateVisibility();
            }
            candidateView.invalidate();
        }
        return false;
    }

    /**
     * Returns false in the normal path so the view's own click and long-click handling still runs.
     * While the state machine is locked, every event is swallowed and the lock is lifted on
     * ACTION_UP, so the locked gesture is consumed whole. Buttons act on ACTION_DOWN, except
     * close, which acts on ACTION_UP.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch (View view, MotionEvent event) {
        StateMachine machine = StateMachine.instance;

        if (machine.locked) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                machine.locked = false;
            }
            return true;
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ZhuYinIME ime = ZhuYinIME.getInstance();
            ime.vibrateKey();
            ime.playKeySound(0);

            if (view == scrollForwardButton) {
                candidateView.ensureSelectedVisible();
                updateCandidateVisibility();
            } else if (view == scrollBackButton) {
                candidateView.popScrollHistory();
                updateCandidateVisibility();
            } else if (view == expandButton) {
                // The drop-down fills a popup from the bar's top to the keyboard height above the
                // screen bottom, across the full width. Example: screen height 2000, keyboard 800
                // gives a 1200-pixel popup starting at the bar's top.
                int candidateBarTop = getTop();

                Environment environment = Environment.getInstance();
                ZhuYinIMESettings settings = ZhuYinIMESettings.instance;

                if (settings.enableAllAnimationEffects) {
                    final Animation slideDown = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
                    dropDownView.setAnimation(slideDown);
                }

                int dropDownHeight = environment.isLandscape(getContext())
                        ? settings.getLandscapeKeyboardHeight()
                        : settings.getPortraitKeyboardHeight();

                int screenWidth = ime.getScreenWidth();
                int popupHeight = Environment.getInstance().screenHeight - dropDownHeight;
                // The popup is rebuilt from scratch: old children are removed and layoutApplied is
                // reset before computeLayoutParams. If that returns null, the drop-down is added
                // with default params. Candidates are copied in after the popup is made visible.
                popupView.removeAllViews();
                popupView.contentView = dropDownView;
                popupView.layoutApplied = false;
                popupView.popupX = 0;
                popupView.popupY = candidateBarTop;
                popupView.popupWidth = screenWidth;
                popupView.popupHeight = popupHeight;
                FrameLayout.LayoutParams popupParams = popupView.computeLayoutParams();
                if (popupParams != null) {
                    popupView.addView(dropDownView, popupParams);
                } else {
                    popupView.addView(dropDownView);
                }
                popupView.setVisibility(View.VISIBLE);

                dropDownView.setCandidates(candidateView.getCandidates());
            } else if (view == leftArrowButton) {
                if (licensed) {
                    // The limit is the cursor offset, so repeated left presses stop at the start
                    // of the text.
                    startKeyRepeat(KeyEvent.KEYCODE_DPAD_LEFT, ime.getCursorOffset()); // cursor offset
                }
            } else if (view == rightArrowButton) {
                if (licensed) {
                    // The limit is the length of text after the cursor, so repeated right presses
                    // stop at its end.
                    startKeyRepeat(KeyEvent.KEYCODE_DPAD_RIGHT, ime.getTextAfterCursorLength()); // text after cursor length
                }
            } else if (view == arrowPaneButton) {
                if (licensed) {
                    KeyboardView keyboardView = ime.keyboardView;
                    // The arrow pane is a 4×3 grid sized to fit between the keyboard and the
                    // screen top. Phone: (300-8)/4 = 73 with integer division, then 73×3+8 =
                    // 227dp. At density 2 that is 454px; padding is 16px, so each cell is
                    // (454-16)/3 = 146 and the width 146×4+16 = 600.
                    keyboardView.resetState();

                    arrowPane.scheduleSelectionUpdate();

                    // size the arrow pane grid to fit above the keyboard and within the screen width
                    ArrowPaneView pane = arrowPane;
                    View gridView = (GridLayout) pane.findViewById(R.id.grid_view);
                    Environment environment = Environment.getInstance();
                    ZhuYinIMESettings settings = ZhuYinIMESettings.instance;
                    int keyboardHeight = environment.isLandscape(pane.getContext())
                            ? settings.getLandscapeKeyboardHeight()
                            : settings.getPortraitKeyboardHeight();
                    // Space left above the keyboard; a pane this tall or taller is shrunk to 98%
                    // of it.
                    int maxHeight = environment.screenHeight - environment.getNavigationBarHeight() - keyboardHeight;
                    int baseWidth;
                    if (ZhuYinIME.getInstance().getResources().getBoolean(R.bool.isTablet)) {
                        baseWidth = 320;
                    } else {
                        baseWidth = 300;
                    }
                    baseWidth -= 8;
                    int paneHeight = (int) Tool.dpToPx(baseWidth / 4 * 3 + 8);
                    if (paneHeight >= maxHeight) {
                        paneHeight = maxHeight * 98 / 100;
                    }
                    int padding = (int) Tool.dpToPx(4.0F) * 2;
                    int cellSize = (paneHeight - padding) / 3;
                    int paneWidth = cellSize * 4 + padding;
                    int screenWidth = environment.getScreenWidth();
                    // When four cells are wider than the screen, the cell size comes from the
                    // width instead and the height is recomputed, keeping the cells square.
                    if (paneWidth > screenWidth) {
                        cellSize = (screenWidth - padding) / 4;
                        paneHeight = cellSize * 3 + padding;
                        paneWidth = screenWidth;
                    }
                    ViewGroup.LayoutParams gridParams = gridView.getLayoutParams();
                    pane.viewWidth = paneWidth;
                    gridParams.width = paneWidth;
                    pane.viewHeight = paneHeight;
                    gridParams.height = paneHeight;
                    // All twelve grid buttons get the same square cell size.
                    ViewGroup.LayoutParams cellParams = pane.buttonCopy.getLayoutParams();
                    cellParams.width = cellSize;
                    cellParams.height = cellSize;
                    cellParams = pane.buttonHome.getLayoutParams();
                    cellParams.width = cellSize;
                    cellParams.height = cellSize;
                    cellParams = pane.buttonUp.getLayoutParams();
                    cellParams.width = cellSize;
                    cellParams.height = cellSize;
                    cellParams = pane.buttonEnd.getLayoutParams();
                    cellParams.width = cellSize;
                    cellParams.height = cellSize;
                    cellParams = pane.buttonLeft.getLayoutParams();
                    cellParams.width = cellSize;
                    cellParams.height = cellSize;
                    cellParams = pane.buttonSelectAll.getLayoutParams();
                    cellParams.width = cellSize;
                    cellParams.height = cellSize;
                    cellParams = pane.buttonDown.getLayoutParams();
                    cellParams.width = cellSize;
                    cellParams.height = cellSize;
                    cellParams = pane.buttonDelete.getLayoutParams();
                    cellParams.width = cellSize;
                    cellParams.height = cellSize;
                    cellParams = pane.buttonRight.getLayoutParams();
                    cellParams.width = cellSize;
                    cellParams.height = cellSize;
                    cellParams = pane.buttonPaste.getLayoutParams();
                    cellParams.width = cellSize;
                    cellParams.height = cellSize;
                    cellParams = pane.buttonBackspace.getLayoutParams();
                    cellParams.width = cellSize;
                    cellParams.height = cellSize;
                    cellParams = pane.buttonCut.getLayoutParams();
                    cellParams.width = cellSize;
                    cellParams.height = cellSize;
                    pane.requestLayout();

                    arrowPane.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    if (ZhuYinIMESettings.instance.enableAllAnimationEffects) {
                        final Animation slideDown = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
                        arrowPane.setAnimation(slideDown);
                    }

                    // The pane is right-aligned to the screen edge. It goes above the bar unless
                    // the keyboard is shown outside direct input mode, in which case it starts at
                    // the bar's bottom.
                    final int anchorViewX = ZhuYinIME.getInstance().getScreenWidth() - arrowPane.getViewWidth();
                    final int vertiOffset = getBottom();
                    // show above the candidate bar unless the keyboard is shown outside direct input mode
                    final boolean showAbove = !(keyboardView.isShown() && !ime.isDirectInputMode());
                    popupView.showView(arrowPane, anchorViewX,
                            showAbove ? getTop() - arrowPane.getViewHeight() : vertiOffset,
                            arrowPane.getViewWidth(), arrowPane.getViewHeight());

                    // In help mode the focus mode is set to 4 and the cut button is used when the
                    // pane has no D-pad selection; updateSelection receives the value read before
                    // that (null on first open).
                    if (ime.isHelpActive()) {
                        ime.setFocusMode(4);
                        ArrowPaneView focusPane = arrowPane;
                        View selected = focusPane.dpadSelectedButton;
                        if (selected == null) {
                            focusPane.dpadSelectedButton = focusPane.buttonCut;
                        }
                        focusPane.updateSelection(selected);
                    }
                }
            } else if (view == preferencesButton) {
                // In direct input or help mode, message 4 is posted after 50 ms to reset and open
                // settings instead of showing the pane.
                if (ime.directInput || ime.isHelpActive()) {
                    handler.sendMessageDelayed(handler.obtainMessage(4), 50L);
                } else {
                    ime.keyboardView.resetState();
                    preferencePane.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    final int anchorViewWidth = preferencePane.getViewWidth();

                    // x follows the anchor but is clamped so the pane stays on screen. Example:
                    // screen 1080, pane 400, anchor left 900 gives min(900, 680) = 680; the result
                    // is never below 0.
                    final int anchorViewX = Math.max(0, Math.min(anchorView.getLeft(),
                            ime.getScreenWidth() - anchorViewWidth));
                    final int vertiOffset = getBottom();

                    ZhuYinIMESettings settings = ZhuYinIMESettings.instance;
                    if (settings.enableAllAnimationEffects) {
                        final Animation slideDown = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
                        preferencePane.setAnimation(slideDown);
                    }

                    // show above the candidate bar when the pane does not fit below it
                    final int paneBottom = preferencePane.getViewHeight() + vertiOffset;
                    Resources resources = getResources();
                    int statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android");
                    int statusBarHeight = statusBarId > 0 ? resources.getDimensionPixelSize(statusBarId) : 0;
                    final boolean showAbove = paneBottom - statusBarHeight > Environment.getInstance().getScreenHeight();

                    popupView.showView(preferencePane, anchorViewX,
                            showAbove ? getTop() - preferencePane.getViewHeight() : vertiOffset,
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            } else if (view == voiceButton) {
                // Voice input is ignored while the arrow pane or preference pane is showing. The
                // pane is created on first use and kept until the window goes GONE. It opens at
                // the bar's top with the keyboard's width, and its height is the navigation bar
                // plus keyboard height minus the top inset.
                if (licensed) {
                    if (arrowPane != null && arrowPane.isShown()) {
                        return false; // ignore
                    } else if (preferencePane != null && preferencePane.isShown()) {
                        return false; // ignore
                    } else {
                        CandidateBar candidateBar = ime.candidateBar;
                        final ZhuYinIME voiceIME = ZhuYinIME.getInstance();
                        if (candidateBar.voiceRecognitionPane == null) {
                            candidateBar.voiceRecognitionPane = new VoiceRecognitionView(voiceIME);
                        }

                        View keyboardView = ZhuYinIME.getInstance().keyboardView;
                        final int vertiOffset = candidateBar.getTop();
                        Environment environment = Environment.getInstance();
                        final int keyboardHeight = environment.getNavigationBarHeight()
                                + keyboardView.getHeight() - environment.topInset;
                        candidateBar.popupView.showView(candidateBar.voiceRecognitionPane, 0, vertiOffset,
                                keyboardView.getWidth(), keyboardHeight);
                        return false;
                    }
                }
            } else if (view == fanjianButton) {
                // Toggles between modes 1 and 2 (any other value becomes 1) and saves at once. It
                // is ignored in direct mode unless chineseMode is on, matching the English icon
                // chosen in refreshButtons.
                if (!ime.isDirectInputMode() || ime.chineseMode) {
                    ZhuYinIMESettings settings = ZhuYinIMESettings.instance;
                    KeyboardTheme theme = settings.getKeyboardTheme();

                    if (settings.fanJianMode == 1) {
                        settings.fanJianMode = 2;
                        fanjianButton.setImageDrawable(theme.jianDrawable);
                    } else {
                        settings.fanJianMode = 1;
                        fanjianButton.setImageDrawable(theme.fanDrawable);
                    }

                    settings.save();
                }
            } else if (view == clearButton) {
                // Clears the shown candidates and the composing word together so the two do not
                // disagree.
                candidateView.setCandidates(-1, null);
                WordComposer composer = WordComposer.instance;
                composer.clear();
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Hides the IME window through both requestHideSelf and hideWindow, resets the IME's
            // shown and direct-input flags, and refreshes visibility; it returns before
            // cancelKeyRepeat.
            if (view == closeButton) {
                ZhuYinIME candidateIME = candidateView.ime;
                candidateIME.requestHideSelf(0);
                candidateIME.hideWindow();
                candidateIME.directInput = false;
                candidateIME.inputViewShown = false;
                candidateIME.windowShown = false;
                updateCandidateVisibility();
                return false;
            }

            // Every other release ends the key repeat that the arrow buttons start on ACTION_DOWN.
            cancelKeyRepeat();
        }

        return false;
    }
}
