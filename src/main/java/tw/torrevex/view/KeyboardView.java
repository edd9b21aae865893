/*
 * Implements the input method's on-screen keyboard: it paints a Keyboard's keys into an offscreen
 * bitmap, turns multi-touch input into key events, and shows key previews, long-press popup
 * keyboards and a radial sym pad. Touch events go from onTouchEvent through per-pointer
 * TouchPointer records in pointers to dispatchPointer, which finds the key with findNearestKey,
 * updates the pressed look through setPressedKey and posts the event to the listener with
 * postKeyEvent. A main-looper Handler runs key repeat, long-press detection and sym pad teardown,
 * working from the shared fields pressedKey, repeatingKey and repeatDelay. Painting is
 * incremental: invalidateKey and invalidateAll mark a dirty area, drawKeys repaints the bitmap and
 * onDraw copies it to the screen. When detectAndroidTv reports true, a DPAD selection index moves
 * between keys and up into the candidate bar.
 */
package tw.torrevex.view;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.inputmethod.InputMethodManager;

import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import tw.torrevex.Environment;
import tw.torrevex.ZhuYinIME;
import tw.torrevex.android.AndroidLog;
import tw.torrevex.android.Tool;
import tw.torrevex.billing.LicenseStateMachine;
import tw.torrevex.core.R;
import tw.torrevex.core.RunTimer;
import tw.torrevex.core.Util;
import tw.torrevex.core.engine.WordComposer;
import tw.torrevex.core.state.StateMachine;
import tw.torrevex.preference.KeyboardTheme;
import tw.torrevex.preference.ZhuYinIMESettings;

import unnamed.OnKeyboardActionListener;
import unnamed.DialogDismissHandler;
import unnamed.KeyPressTask;

public class KeyboardView extends View implements View.OnClickListener {
    /**
     * Message codes for keyHandler: KEY_MSG_REPEAT fires the repeating key again,
     * KEY_MSG_DETECT_POPUP runs the long-press action after its delay, and KEY_MSG_CLEAR_UI
     * detaches the sym pad container.
     */
    private static final int KEY_MSG_REPEAT = 3;
    private static final int KEY_MSG_DETECT_POPUP = 4;
    private static final int KEY_MSG_CLEAR_UI = 5;

    /** Set while a popup keyboard layout is inflated, so that the popup view creates no sym pad. */
    public static boolean inflatingPopup;
    /**
     * Inset, 8 dp in pixels, around the character grid drawn on swiping keys; drawKeys subtracts
     * it from both sides of the key before dividing the rest into cells.
     */
    public static final float labelPadding = Tool.dpToPx(8.0F);
    /**
     * Drawable state given to the key preview when the pressed key has a popup resource, so the
     * preview background can mark keys that open a popup on long press; other keys get the empty
     * state set.
     */
    public static final int[] longPressableState = {android.R.attr.state_long_pressable};
    /**
     * Fixed once per process by the static initializer; dispatchPointer reads it to decide whether
     * a new pointer going down sends the keys of pointers that went down before it.
     */
    public static final TriggerStrategy triggerStrategy;
    /**
     * Reusable buffer for this view's location on screen, allocated on the first popup and
     * refilled each time a popup is placed.
     */
    public int[] popupLocation;
    /**
     * Array copy of keyboard.keys made by setKeyboard; indices returned by findNearestKey and held
     * in selectedKeyIndex and pendingKeyIndex refer to this array.
     */
    public Keyboard.Key[] keys;
    /**
     * Receives onPress, onKey and onRelease calls; commitSwipe and dispatchPointer call it without
     * a null check, so it must be set before touches arrive.
     */
    public OnKeyboardActionListener actionListener;
    /** The square of the distance beyond which no nearby keys are collected. */
    public int proximityThreshold;
    /**
     * When true, findNearestKey also counts keys whose squared distance from the touch is below
     * proximityThreshold, not only the key under the touch.
     */
    public boolean proximityCorrection;
    /**
     * Key currently held for long-press handling; the KEY_MSG_DETECT_POPUP handler acts on it, and
     * it can differ from currentKey, which only tracks what is painted as pressed.
     */
    public Keyboard.Key pressedKey;
    /**
     * Set while a swiping key is held down; while true, dispatchPointer ignores events of pointers
     * whose down key is not a swiping key. Cleared when the last pointer goes up, on cancel, and
     * after a handled long press.
     */
    public boolean pressing;
    /**
     * Key fired again by each KEY_MSG_REPEAT message; null stops the repeat even if a message is
     * still queued.
     */
    public Keyboard.Key repeatingKey;
    /**
     * Last nonzero swipe code of the held swiping key, or 0 while the finger is back over the key;
     * a change from nonzero to 0 restarts long-press detection.
     */
    public int swipeMode;
    /** The key that needs to be repainted on the next draw. */
    public Keyboard.Key highlightKey;
    /**
     * Drawable for ordinary keys; its bounds are reset to each key's size while drawing, so one
     * instance serves every key.
     */
    public Drawable keyBackground;
    /**
     * Color the whole bitmap is cleared to, and that a single key's area is filled with before
     * that key is repainted.
     */
    public int keyBackgroundColor;
    /**
     * Despite its name, holds the function-key drawable passed to setKeyBackground; drawKeys uses
     * it as the background of keys marked functionKey.
     */
    public Drawable pressedBackground;
    /**
     * Tone mark drawables, reloaded by setKeyBackground and tinted with the key text color by the
     * setKeyTextColor methods, so those must run after setKeyBackground.
     */
    public Drawable tone2Drawable;
    public Drawable tone3Drawable;
    public Drawable tone4Drawable;
    public Drawable tone5Drawable;
    /**
     * Compared by identity with keyboard: the long press of code 48 and the one-time hint dialog
     * in onDraw apply only while this keyboard is shown.
     */
    public Keyboard phoneKeyboard;
    /**
     * Background drawn under every pressed key, function or not; setKeyBackground makes it either
     * a darkened copy of the shared button drawable or the function-key drawable itself.
     */
    public Drawable shadedBackground;
    /**
     * The Keyboard in use, set through setKeyboard; shiftedLabel and the long-press handler read
     * its shift state.
     */
    public Keyboard keyboard;
    /** Whether this view shows a popup keyboard. */
    public boolean popupMode;
    /**
     * Set by invalidateAll and cleared at the end of drawKeys; onDraw repaints the bitmap only
     * while this, bitmapDirty or a missing bitmap calls for it.
     */
    public boolean needsRedraw;
    /**
     * Key and swipe code last passed to setPressedKey; comparing new arguments with these two is
     * how setPressedKey detects a change.
     */
    public Keyboard.Key currentKey;
    public int currentTouchIndex;
    /**
     * Offscreen copy of the keyboard, sized to the view and redrawn by drawKeys; onDraw only
     * copies it to the screen canvas. Set to null on size change and on detach so it is rebuilt.
     */
    public Bitmap keyboardBitmap;
    /**
     * Set by setKeyboard so the next drawKeys re-creates the bitmap if the size changed and
     * repaints every key.
     */
    public boolean bitmapDirty;
    public Canvas bitmapCanvas;
    /**
     * Color of key labels, of tinted swiping-key icons and of the tone marks;
     * setKeyTextColorByRGBValue never stores 0.
     */
    public int keyTextColor;
    /** The TouchPointer that opened the sym pad. */
    public TouchPointer lastTouchPointer;
    /** Previously measured preview text length. */
    public int previewLength;
    /**
     * Preview box size cached by setPressedKey and reused while the preview text keeps the same
     * length as previewLength.
     */
    public int previewWidth;
    public int previewHeight;
    /**
     * Popup container from the glass pane, used to show and dismiss the popup keyboard;
     * isPopupShowing and dismissPopup test it.
     */
    public PopupView popupView;
    /**
     * View inside the current popup; DPAD moves and simulated touches are forwarded to it while
     * the popup is shown.
     */
    public KeyboardView popupKeyboardView;
    /** Counter for the order in which pointers go down. */
    public int pointerSequence;
    /**
     * Set the first time the phone keyboard is drawn, so the hint dialog is shown at most once per
     * view, even when showing it fails.
     */
    public boolean removePhraseDialogShown;
    /**
     * Horizontal offset in pixels added to key positions for painting and subtracted from touch x
     * before hit testing; setPhoneKeyboardNarrowMode sets it, and narrowMode is true whenever it
     * is above 0.
     */
    public int phoneNarrowMode = 0;
    public boolean narrowMode = false;
    /**
     * Selection saved when DPAD focus moves up into the candidate bar, and restored as
     * selectedKeyIndex once focus mode is 0 again; -1 means none is saved.
     */
    public int pendingKeyIndex = -1;
    /** Current key's index for DPAD operation. */
    public int selectedKeyIndex = -1;
    /**
     * The constructor turns it off when the glass pane has no preview text.
     */
    public boolean previewEnabled = true;
    /**
     * Keeps the last few touch samples of the gesture; consumeGesture feeds it from every event,
     * historical samples included.
     */
    public final SwipeTracker swipeTracker = new SwipeTracker();
    /**
     * Delay in ms before the next repeat; starts at 120, shrinks with each repeat, and
     * cancelRepeat restores 120.
     */
    public int repeatDelay = 120;
    /**
     * Distances kept in ascending order, parallel to the code array that findNearestKey fills;
     * reset to Integer.MAX_VALUE at the start of each call.
     */
    public final int[] nearestDistances = new int[12];
    /**
     * Area that needs repainting; drawKeys repaints only highlightKey when this area fits that
     * key, otherwise every key, and then empties it.
     */
    public final Rect dirtyRect = new Rect();
    /**
     * Shared license state; while it is FREE the sym pad does not open and the code -2 key icon is
     * drawn in its plain state.
     */
    public final LicenseStateMachine licenseState = LicenseStateMachine.getInstance();
    /**
     * Pointer id the gesture detector follows, -1 when no pointer is down; reset when the last
     * pointer goes up or on cancel.
     */
    public int activePointerId = -1;
    /**
     * Scratch point that TouchPointer.resolveKey fills with the position it chose; reused instead
     * of allocating on each event.
     */
    public final PointF tempPoint = new PointF();
    /**
     * Pointers currently down, keyed by pointer id; entries are removed on up, and all are cleared
     * on cancel, on a consumed gesture, on dismissal and when a sym pad swipe ends.
     */
    public final SparseArray<TouchPointer> pointers = new SparseArray<>(3);
    /**
     * Runs on the main looper, so delayed repeat and long-press messages reach the view on the
     * same thread as touch events; cancelRepeat removes both kinds.
     */
    public final Handler keyHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message message) {
            int what = message.what;
            KeyboardView view = KeyboardView.this;
            if (what == KEY_MSG_REPEAT) {
                Keyboard.Key key = view.repeatingKey;
                if (key != null) {
                    // Fires the key at its own position, schedules the next repeat after the
                    // current delay, then shortens the delay by 6 ms down to 50 ms; from 120 the
                    // gaps run 120, 114, 108 and so on until they stay at 50.
                    view.postKeyEvent(key, 0, key.x, key.y);
                    sendMessageDelayed(Message.obtain(this, KEY_MSG_REPEAT), view.repeatDelay);
                    view.repeatDelay = Math.max(50, view.repeatDelay - 6);
                }
            } else if (what == KEY_MSG_DETECT_POPUP) {
                // Long-press handling works on the key still held; moving onto another key or
                // cancelRepeat removes this message before it runs.
                Keyboard.Key key = view.pressedKey;
                // Long press on delete clears the composing text.
                if (key != null && key.codes[0] == -5 && !WordComposer.instance.isEmpty()) {
                    view.cancelRepeat();
                    WordComposer composer = WordComposer.instance;
                    // In phonetic mode with phonetics pending, every phonetic key slot is set to
                    // '*' and the phonetic buffer emptied; otherwise the composed text is cleared.
                    // Either way the shown composing text is then emptied and no popup opens.
                    if (composer.isPhoneticMode() && !composer.getPhonetics().isEmpty()) {
                        Arrays.fill(composer.phoneticKeys, '*');
                        composer.phoneticBuffer.setLength(0);
                    } else if (composer.composing.length() > 0) {
                        composer.clear();
                    }
                    ZhuYinIME.getInstance().updateComposingText(0, "");
                    return;
                }
                // A popup needs a popup layout for this view, a key still held and no sym pad item
                // selected; otherwise the message does nothing.
                HashMap<Keyboard.Key, View> cache = view.popupCache;
                int layoutId = view.popupLayoutId;
                if (layoutId != 0 && view.pressedKey != null && !view.isSwipingSymPad()) {
                    Keyboard.Key longPressedKey = view.pressedKey;
                    int code = longPressedKey.codes[0];
                    // Keys with code -1 send code -101 to the listener and repaint, in place of a
                    // popup.
                    if (code == -1) {
                        view.getOnKeyboardActionListener().onKey(-101, null);
                        view.invalidate();
                    } else if (code == 48 && view.getKeyboard() == view.phoneKeyboard) {
                        view.getOnKeyboardActionListener().onKey(43, null);
                    } else if (code != -998 && code != -999) {
                        int popupKeyboardId = longPressedKey.popupResId;
                        // A key with no popup resource returns here, before touches are blocked,
                        // so its press goes on as usual.
                        if (popupKeyboardId == 0) {
                            return;
                        }
                        // Inflated popups are cached per key; setKeyboard and releaseResources
                        // clear the cache, so a cached view belongs to a key of the current
                        // keyboard.
                        View container = cache.get(longPressedKey);
                        if (container == null) {
                            LayoutInflater inflater = (LayoutInflater) view.getContext()
                                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            // Without an inflater, touches are blocked until the next up or cancel
                            // and the press is cleared, so lifting the finger sends nothing.
                            if (inflater == null) {
                                StateMachine.instance.touchBlocked = true;
                                view.setPressedKey(null, 0);
                                view.pressing = false;
                                return;
                            }
                            // The flag is raised only around inflation, so the KeyboardView built
                            // from the layout skips creating the shared sym pad in its
                            // constructor.
                            KeyboardView.inflatingPopup = true;
                            container = inflater.inflate(layoutId, null);
                            KeyboardView.inflatingPopup = false;
                            view.popupKeyboardView = (KeyboardView) container.findViewById(R.id.keyboard_view);
                            view.popupKeyboardView.popupMode = true;
                            // A click on the container outside the popup keys reaches onClick,
                            // which dismisses the popup.
                            container.setOnClickListener(view);
                            view.popupKeyboardView.setOnKeyboardActionListener(new PopupKeyboardActionListener(view));
                            Keyboard popupKeyboard;
                            // Keys with popupCharacters get a keyboard built from those
                            // characters, with the view's horizontal padding passed in; other keys
                            // load the keyboard resource named by popupResId.
                            if (longPressedKey.popupCharacters != null) {
                                popupKeyboard = new Keyboard(view.getContext(), popupKeyboardId,
                                        longPressedKey.popupCharacters, -1,
                                        view.getPaddingLeft() + view.getPaddingRight());
                            } else {
                                popupKeyboard = new Keyboard(view.getContext(), popupKeyboardId, 0, true);
                            }
                            view.popupKeyboardView.setKeyboard(popupKeyboard);
                            // The container is measured once, on inflation, with this view's width
                            // and 1.5 times its height as upper bounds; a 1080 x 600 view allows
                            // at most 1080 x 900.
                            container.measure(MeasureSpec.makeMeasureSpec(view.getWidth(), MeasureSpec.AT_MOST),
                                    MeasureSpec.makeMeasureSpec(view.getHeight() * 3 / 2, MeasureSpec.AT_MOST));
                            cache.put(longPressedKey, container);
                        } else {
                            view.popupKeyboardView = (KeyboardView) container.findViewById(R.id.keyboard_view);
                        }
                        if (view.popupLocation == null) {
                            view.popupLocation = new int[2];
                        }
                        Resources res = view.getResources();
                        int[] location = view.popupLocation;
                        // The screen location is reduced by the status bar height when the
                        // platform defines that dimension, giving coordinates below the status bar
                        // for showView.
                        view.getLocationOnScreen(location);
                        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
                        location[1] -= resourceId > 0 ? res.getDimensionPixelSize(resourceId) : 0;
                        // Places the popup so its right edge lines up with the pressed key's right
                        // edge and its bottom with the key's top, then adds the container's right
                        // and bottom padding and the view's location. For a key at x 100, width
                        // 80, no view padding and a 300 px wide container, px is 100 + 80 - 300 =
                        // -120.
                        int keyX = longPressedKey.x + view.paddingLeft;
                        int keyY = longPressedKey.y + view.paddingTop;
                        int px = keyX + longPressedKey.width - container.getMeasuredWidth();
                        int py = keyY - container.getMeasuredHeight();
                        int screenX = container.getPaddingRight() + px + view.popupLocation[0];
                        int screenY = container.getPaddingBottom() + py + view.popupLocation[1];
                        KeyboardView popupKeyboardView = view.popupKeyboardView;
                        Keyboard keyboard = view.keyboard;
                        // Reads the main keyboard's shift state: with a shift key, any nonzero
                        // shiftState counts as shifted; without one, the boolean shifted flag is
                        // used; no keyboard counts as unshifted.
                        boolean currentCompactState;
                        if (keyboard != null) {
                            if (keyboard.shiftKey == null) {
                                currentCompactState = keyboard.shifted;
                            } else {
                                currentCompactState = keyboard.shiftState != 0;
                            }
                        } else {
                            currentCompactState = false;
                        }
                        // Carry the shift state over to the popup keyboard.
                        Keyboard popupKeyboard = popupKeyboardView.keyboard;
                        if (popupKeyboard != null) {
                            Keyboard.Key focusedKey = popupKeyboard.shiftKey;
                            if (focusedKey != null) {
                                // Unshifted resets the popup's shift key to state 0 and its normal
                                // icon. Shifted turns the key on and moves state 0 to 1 with the
                                // shifted icon, leaving any higher state as it is.
                                if (!currentCompactState) {
                                    popupKeyboard.shiftState = 0;
                                    focusedKey.on = false;
                                    focusedKey.icon = popupKeyboard.shiftKeyIcon;
                                } else {
                                    focusedKey.on = true;
                                    if (popupKeyboard.shiftState == 0) {
                                        popupKeyboard.shiftState = 1;
                                        focusedKey.icon = popupKeyboard.shiftedIcon;
                                    }
                                }
                            } else {
                                // A popup keyboard without a shift key takes the boolean flag
                                // instead.
                                popupKeyboard.shifted = currentCompactState;
                            }
                            popupKeyboardView.invalidateAll();
                        }
                        // The popup is shown through the shared glass pane at the computed screen
                        // position and the container's measured size.
                        view.popupView = ZhuYinIME.getInstance().glassPane.getPopupView();
                        view.popupView.showView(container, screenX, screenY, container.getMeasuredWidth(),
                                container.getMeasuredHeight());
                        view.invalidateAll();
                    } else {
                        InputMethodManager imm = (InputMethodManager) view.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        // Without an input method manager no picker opens, but touches are still
                        // blocked below.
                        if (imm != null) {
                            imm.showInputMethodPicker();
                        }
                    }
                    // After a handled long press, touches stay blocked until the finger lifts and
                    // the press is cleared, so the release sends no key; handleDismiss lifts the
                    // block on that up or cancel.
                    StateMachine.instance.touchBlocked = true;
                    view.setPressedKey(null, 0);
                    view.pressing = false;
                }
            } else if (what == KEY_MSG_CLEAR_UI) {
                // Sent by onDetachedFromWindow, so the container is detached on a later turn of
                // the main loop rather than during the detach itself.
                SymPadViewContainer container = view.symPadContainer;
                if (container != null) {
                    container.detachFromParent();
                }
            }
        }
    };
    /**
     * Padding is read once in the constructor; hit testing, drawing and measuring use these
     * values, so later padding changes have no effect.
     */
    public final int paddingLeft;
    public final int paddingRight;
    public final int paddingTop;
    public final int paddingBottom;
    /**
     * Added to the touch y before hit testing in dispatchPointer, moving every touch down by this
     * many pixels, or up when negative.
     */
    public int verticalCorrection;
    /**
     * Added to the preview's y, which is otherwise the key's top minus the preview height.
     */
    public int keyPreviewOffset;
    /**
     * Lower bound for the preview height in setPressedKey; 80 px when the attribute gives no size.
     */
    public int keyPreviewHeight;
    /**
     * Read from the attributes, but the constructor and every drawKeys call overwrite both with
     * Environment.primaryScale and half of it.
     */
    public float keyTextSize;
    public float labelTextSize;
    /** Layout resource for popup keyboard. */
    public int popupLayoutId;
    /**
     * Blur radius of the label shadow, used only while shadowColor is not 0.
     */
    public float shadowRadius;
    /**
     * Shared with the glass pane; when null the constructor disables previews, and setPressedKey
     * checks for null once more.
     */
    public final PreviewText previewText;
    /**
     * Shared sym pad singletons; a view built while inflatingPopup is set leaves both null.
     */
    public SymPadView symPadView;
    public SymPadViewContainer symPadContainer;
    /**
     * Scale-in animation of the sym pad, null in popup views; hideSymPad cancels it.
     */
    public ValueAnimator animator;
    /**
     * One paint reused for labels, single-key backgrounds and borders; drawKeys changes its size,
     * typeface, color, style and shadow per key and restores the style and stroke it changes.
     */
    public final TextPaint textPaint;
    /** The padding of the key's background. */
    public final Rect padding;
    /**
     * Inflated popup containers keyed by the key that opened them.
     */
    public final HashMap<Keyboard.Key, View> popupCache;
    public final SparseArray<Keyboard> sparseCache;
    public int defaultTextColor;
    public int shadowColor;
    /**
     * 250 dp in pixels; at density 2.0 it is 500 px.
     */
    public final int popupWidth;
    public final boolean initialized;
    /**
     * Used only through consumeGesture, with long press off because keyHandler detects long
     * presses itself.
     */
    public final GestureDetector gestureDetector;
    /**
     * Square of 16 dp, compared with squared drag distances so swipeDirection needs no square
     * root; at density 2.0 it is 32 * 32 = 1024.
     */
    public final float swipeThresholdSq;

    static {
        // Picks the multi-touch trigger strategy from the device's manufacturer and model: two
        // named manufacturers, and models whose name contains a given word, get UP_THEN_SEND;
        // every other device, including one with no model name, gets DOWN_TO_SEND_OTHER.
        String manufacturer = Build.MANUFACTURER;
        TriggerStrategy strategy;
        if (!"OPPO".equals(manufacturer) && !"vivo".equalsIgnoreCase(manufacturer)) {
            String model = Build.MODEL;
            if (model == null || !model.contains("Redmi")) {
                strategy = TriggerStrategy.DOWN_TO_SEND_OTHER;
            } else {
                strategy = TriggerStrategy.UP_THEN_SEND;
            }
        } else {
            strategy = TriggerStrategy.UP_THEN_SEND;
        }
        triggerStrategy = strategy;
    }

    /**
     * Builds the view in a fixed order: shared glass pane, padding, styled attributes, preview,
     * sym pad and animator, paint, theme colors, gesture detector and DPAD selection.
     * setKeyBackground has to run before the text color setters because it loads the tone
     * drawables they tint.
     */
    public KeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ZhuYinIME ime = ZhuYinIME.getInstance();
        GlassPane glassPane2 = ime.glassPane;
        // The glass pane is created by the first KeyboardView and stored on the input method, so
        // later views, popups included, reuse the same pane and its preview text. With compat
        // enabled, this view gets a hardware layer and the pane hardware accelerated drawing.
        if (glassPane2 == null) {
            glassPane2 = new GlassPane(context, attrs);
            if (ime.compatEnabled) {
                setLayerType(LAYER_TYPE_HARDWARE, null);
                glassPane2.setHardwareAcceleratedDrawingEnabled(true);
            }

            ime.glassPane = glassPane2;
        }

        paddingLeft = getPaddingLeft();
        paddingRight = getPaddingRight();
        paddingTop = getPaddingTop();
        paddingBottom = getPaddingBottom();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KeyboardView, defStyleAttr, 0);
        int count = a.getIndexCount();
        int id;
        // Only attributes present in the set are visited, so missing ones leave their fields at
        // the Java defaults.
        for (int ix = 0; ix < count; ix++) {
            id = a.getIndex(ix);
            if (id == R.styleable.KeyboardView_verticalCorrection) {
                verticalCorrection = a.getDimensionPixelOffset(id, 0);
            } else if (id == R.styleable.KeyboardView_keyPreviewOffset) {
                keyPreviewOffset = a.getDimensionPixelOffset(id, 0);
            } else if (id == R.styleable.KeyboardView_keyPreviewHeight) {
                keyPreviewHeight = a.getDimensionPixelSize(id, 80);
            } else if (id == R.styleable.KeyboardView_keyTextSize) {
                keyTextSize = a.getDimensionPixelSize(id, 18);
            } else if (id == R.styleable.KeyboardView_labelTextSize) {
                labelTextSize = a.getDimensionPixelSize(id, 14);
            } else if (id == R.styleable.KeyboardView_popupLayout) {
                popupLayoutId = a.getResourceId(id, 0);
            } else if (id == R.styleable.KeyboardView_shadowRadius) {
                shadowRadius = a.getFloat(id, 0f);
            }
        }

        a.recycle();
        a = context.obtainStyledAttributes(R.styleable.Theme);
        a.getFloat(R.styleable.Theme_backgroundDimAmount, 0.5f);
        a.recycle();
        this.previewText = glassPane2.getPreviewText();
        if (this.previewText == null) {
            this.previewEnabled = false;
        }

        // Normal views take the shared sym pad singletons and build its animation; popup views,
        // built while inflatingPopup is set, skip this.
        if (!inflatingPopup) {
            this.symPadView = SymPadView.getInstance(context);
            this.symPadContainer = SymPadViewContainer.getInstance(context);
            this.symPadContainer.setContentView(this.symPadView);
            this.symPadContainer.setVisibility(VISIBLE);
            this.symPadView.setVisibility(VISIBLE);
            try {
                // The scale runs 0, 1.05, 0.96, 1 over 198 ms, overshooting and settling back.
                // setFrameDelay is static, so it sets the frame delay for every ValueAnimator in
                // the process.
                this.animator = ValueAnimator.ofFloat(0, 1.05f, 0.96f, 1f);
                this.animator.setInterpolator(new AccelerateInterpolator(1f));
                AnimatorListener animatorListener = new AnimatorListener(this.symPadContainer, this.symPadView);
                this.animator.addListener(animatorListener);
                this.animator.addUpdateListener(animatorListener);
                this.animator.setStartDelay(0);
                ValueAnimator.setFrameDelay(15L);
                this.animator.setDuration(198);
            } catch (Exception e) {
                Log.e("KeyboardView", "Animation was failed.", e);
            }
        }

        this.textPaint = new TextPaint();
        this.textPaint.setAntiAlias(true);
        // Label sizes come from Environment.primaryScale, with labels at half that; drawKeys sets
        // them again on every repaint.
        ZhuYinIMESettings settings = ZhuYinIMESettings.instance;
        float defaultTextSize = Environment.getInstance().primaryScale;
        this.keyTextSize = defaultTextSize;
        this.labelTextSize = defaultTextSize / 2.0f;
        this.textPaint.setTextSize(defaultTextSize);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setAlpha(255);
        this.padding = new Rect(0, 0, 0, 0);

        this.popupCache = new HashMap<>();
        this.sparseCache = new SparseArray<>();

        Resources res = getResources();

        // Colors come from the chosen theme; if reading it throws, built-in colors and the default
        // button drawable are used. One theme name takes its default text color from
        // userTextColorComplement, others from swipeKeyTextColor, and the theme's shadow color is
        // a resource id turned into a color here.
        try {
            KeyboardTheme keyboardTheme2 = settings.getKeyboardTheme();
            setKeyBackground(keyboardTheme2.getKeyboardBackgroundColor(), keyboardTheme2.buttonDrawable,
                    keyboardTheme2.buttonFuncDrawable);
            setKeyTextColorByRGBValue(keyboardTheme2.getTextColor());
            this.defaultTextColor = "自選純彩".equals(keyboardTheme2.themeName) ? keyboardTheme2.userTextColorComplement : keyboardTheme2.swipeKeyTextColor;
            int shadowColor = keyboardTheme2.textShadowColor;
            this.shadowColor = shadowColor != 0 ? context.getColor(shadowColor) : 0;
        } catch (Exception e) {
            setKeyBackground(context.getColor(R.color.default_keyboard_background_color), context.getDrawable(R.drawable.ic_button_holo), context.getDrawable(R.drawable.ic_button_holo));
            setKeyTextColorByResId(R.color.white);
            this.defaultTextColor = context.getColor(R.color.default_key_text_color);
            this.shadowColor = 0;
        }

        this.keyBackground.getPadding(this.padding);

        float dpi = res.getDisplayMetrics().density;
        this.popupWidth = (int) (dpi * 250);
        this.initialized = true;
        this.gestureDetector = new GestureDetector(this.getContext(), new SwipeGestureListener(this));
        gestureDetector.setIsLongpressEnabled(false);
        float swipeThreshold = Tool.dpToPx(16.0f);
        this.swipeThresholdSq = swipeThreshold * swipeThreshold;
        // When detectAndroidTv reports true and focus mode is 0, a key is selected from the start,
        // the saved pendingKeyIndex or else the first key; otherwise no key is selected. drawKeys
        // repeats this on each repaint.
        final ZhuYinIME aThis2 = ZhuYinIME.getInstance();
        if (aThis2.detectAndroidTv() && aThis2.focusMode == 0) {
            if (this.selectedKeyIndex == -1) {
                if (this.pendingKeyIndex != -1) {
                    this.selectedKeyIndex = this.pendingKeyIndex;
                } else {
                    this.pendingKeyIndex = 0;
                    this.selectedKeyIndex = 0;
                }
            }
        } else {
            this.selectedKeyIndex = -1;
        }

        new RunTimer(AndroidLog.instance);
    }

    public KeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.keyboardViewStyle);
    }

    /**
     * Moves the DPAD selection to the key containing a probe point 6 px left of the selected key's
     * left edge, at its vertical center; a key at x 120, y 0, height 60 probes (114, 30). Nothing
     * happens at the left edge or when no key holds the point, and a shown popup receives the move
     * instead.
     */
    public final void moveSelectionLeft() {
        if (hasNoSelectableKeys()) {
            return;
        }
        if (isPopupShowing()) {
            popupKeyboardView.moveSelectionLeft();
            return;
        }

        final Keyboard.Key[] keys = this.keys;
        final Keyboard.Key k = keys[selectedKeyIndex];
        int aXPosition = k.x - 6;
        if (aXPosition < 0) {
            return;
        }
        int aYPosition = k.y + k.height / 2;
        for (int i = 0; i < keys.length; i++) {
            if (keys[i].isInside(aXPosition, aYPosition)) {
                this.selectedKeyIndex = i;
                invalidateAll();
                return;
            }
        }
    }

    /**
     * Moves the selection to the key containing a probe 6 px right of the selected key's right
     * edge at its vertical center; past the last key no key holds the point and the selection
     * stays.
     */
    public final void moveSelectionRight() {
        if (hasNoSelectableKeys()) {
            return;
        }
        if (isPopupShowing()) {
            popupKeyboardView.moveSelectionRight();
            return;
        }

        final Keyboard.Key[] keys = this.keys;
        final Keyboard.Key k = keys[selectedKeyIndex];
        int aXPosition = k.x + k.width + 6;
        int aYPosition = k.y + k.height / 2;
        for (int i = 0; i < keys.length; i++) {
            if (keys[i].isInside(aXPosition, aYPosition)) {
                this.selectedKeyIndex = i;
                invalidateAll();
                return;
            }
        }
    }

    /**
     * Moves the selection to the key containing a probe 6 px above the selected key's top at its
     * horizontal center. From the top row the probe lies above 0 and focus leaves the keyboard for
     * the candidate bar, except in a popup keyboard, where nothing happens.
     */
    public final void moveSelectionUp() {
        if (hasNoSelectableKeys()) {
            return;
        }
        if (isPopupShowing()) {
            this.popupKeyboardView.moveSelectionUp();
            return;
        }

        final Keyboard.Key[] keys = this.keys;
        int currentIndex = selectedKeyIndex;
        final Keyboard.Key k = keys[currentIndex];
        int aXPosition = k.x + k.width / 2;
        int aYPosition = k.y - 6;
        if (aYPosition < 0) {
            if (this.popupMode) {
                return;
            }
            // The key is saved in pendingKeyIndex so drawKeys can reselect it when focus mode
            // returns to 0, and the selection is cleared so no border is drawn meanwhile.
            this.pendingKeyIndex = currentIndex;
            int defaultIdx = -1;
            this.selectedKeyIndex = -1;
            invalidateAll();

            // Move dpad focus to candidate bar
            ZhuYinIME ime = ZhuYinIME.getInstance();
            CandidateBar candidateBar = ime.candidateBar;
            int viewCount = candidateBar.candidateView.getContentSize();
            int target = Integer.MAX_VALUE;
            // With no candidates, focus mode 1 moves DPAD focus to the bar's buttons; each
            // updateClosestView call takes the value returned by the previous one, starting at
            // Integer.MAX_VALUE, with the key's x as reference. The fanjian button is left out
            // when detectAndroidTv reports true.
            if (viewCount <= 0) {
                ime.setFocusMode(1);
                View buttonFocus = candidateBar.selectedDpadButton;
                target = candidateBar.updateClosestView(candidateBar.preferencesButton, aXPosition, Integer.MAX_VALUE);
                if (!ZhuYinIME.getInstance().detectAndroidTv()) {
                    target = candidateBar.updateClosestView(candidateBar.fanjianButton, aXPosition, target);
                }
                target = candidateBar.updateClosestView(candidateBar.leftArrowButton, aXPosition, target);
                target = candidateBar.updateClosestView(candidateBar.rightArrowButton, aXPosition, target);
                target = candidateBar.updateClosestView(candidateBar.arrowPaneButton, aXPosition, target);
                target = candidateBar.updateClosestView(candidateBar.closeButton, aXPosition, target);
                candidateBar.updateClosestView(candidateBar.voiceButton, aXPosition, target);
                // highlightButton gets the button that was selected before the updateClosestView
                // calls.
                candidateBar.highlightButton(buttonFocus);
                return;
            }

            // With candidates, focus mode 2 selects an item in the candidate view.
            ime.setFocusMode(2);
            CandidateView candidateView2 = ime.candidateView;
            List candidates = candidateView2.candidates;
            if (candidates == null || candidates.isEmpty()) {
                return;
            }
            int[] xy = new int[2];
            candidateView2.getLocationOnScreen(xy);

            // Select the candidate under the key, or else the nearest one.
            for (int i = candidateView2.firstVisibleIdx; i <= candidateView2.lastVisibleIdx; i++) {
                // Item bounds are the item's offset plus the view's screen x minus its scroll.
                // With offset 40, screen x 0, scroll 10 and width 60 the item spans 30 to 90; a
                // reference x of 100 misses it, at a center distance of |30 + 30 - 100| = 40.
                int localLeft = candidateView2.itemOffsets.get(i).intValue() + xy[0] - candidateView2.scrollX;
                int localRight = candidateView2.itemWidths.get(i).intValue() + localLeft;
                if ((localLeft <= aXPosition) && (aXPosition <= localRight)) {
                    candidateView2.selectedIndex = i;
                    candidateView2.invalidate();
                    return;
                }
                int distance = Math.abs((localRight - localLeft) / 2 + localLeft - aXPosition);
                if (distance < target) {
                    defaultIdx = i;
                    target = distance;
                }
            }

            // defaultIdx stays -1 when there is no visible item, leaving no candidate selected.
            candidateView2.selectedIndex = defaultIdx;
            candidateView2.invalidate();
        } else {
            // Within the keyboard, the first key holding the probe point becomes selected; if none
            // does, the selection stays.
            for (int i = 0; i < keys.length; i++) {
                if (keys[i].isInside(aXPosition, aYPosition)) {
                    this.selectedKeyIndex = i;
                    invalidateAll();
                    return;
                }
            }
        }
    }

    /** Paints the keyboard into the offscreen bitmap, either fully or only the dirty key. */
    public final void drawKeys() {
        ZhuYinIME ime = ZhuYinIME.getInstance();
        if (ime == null) {
            return;
        }
        Bitmap bitmap = this.keyboardBitmap;
        // The bitmap is re-created only when missing or when its size no longer matches the view;
        // sizes below 1 are raised to 1 because Bitmap.createBitmap needs positive dimensions, and
        // the old bitmap is recycled first. Whenever it is new or bitmapDirty is set,
        // invalidateAll marks the whole view so every key is repainted below.
        if (bitmap == null || bitmapDirty) {
            if (bitmap == null || bitmap.getWidth() != getWidth() || this.keyboardBitmap.getHeight() != getHeight()) {
                int width = Math.max(1, getWidth());
                int height = Math.max(1, getHeight());
                if (this.keyboardBitmap != null) {
                    this.keyboardBitmap.recycle();
                    this.keyboardBitmap = null;
                    System.gc();
                }
                this.keyboardBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                this.keyboardBitmap.setDensity(0);
                this.bitmapCanvas = new Canvas(this.keyboardBitmap);
                this.bitmapCanvas.setDensity(0);
            }
            invalidateAll();
            bitmapDirty = false;
        }
        Canvas canvas = this.bitmapCanvas;
        Keyboard kb = this.keyboard;
        if (kb == null) {
            return;
        }
        // A keyboard built for a screen width more than 5 px off the view's width is dropped and
        // the input view reloaded, except in popup and narrow mode; screenWidth 1080 against a
        // 1074 px view (6 px) triggers it, against 1076 px it does not.
        if (!popupMode && !narrowMode && Math.abs(kb.screenWidth - getWidth()) > 5) {
            ime.keyboardSwitcher.clearKeyboards();
            ime.reloadInputView();
        }
        ZhuYinIME ime1 = ZhuYinIME.getInstance();
        // Same DPAD selection rule as the constructor, applied on each repaint so focus coming
        // back to the keyboard restores pendingKeyIndex.
        if (ime1.detectAndroidTv() && ime1.focusMode == 0) {
            if (selectedKeyIndex == -1) {
                if (pendingKeyIndex != -1) {
                    selectedKeyIndex = pendingKeyIndex;
                } else {
                    pendingKeyIndex = 0;
                    selectedKeyIndex = 0;
                }
            }
        } else {
            selectedKeyIndex = -1;
        }
        Drawable normalBackground = keyBackground;
        int backgroundColor = this.keyBackgroundColor;
        Drawable functionBackground = this.pressedBackground;
        Drawable shaded = this.shadedBackground;
        Keyboard.Key[] keys = this.keys;
        Keyboard.Key dirtyKey = highlightKey;
        KeyboardTheme theme = ZhuYinIMESettings.instance.getKeyboardTheme();
        this.keyTextSize = Environment.getInstance().primaryScale;
        this.labelTextSize = this.keyTextSize / 2.0F;
        Paint paint = textPaint;
        paint.setColor(this.keyTextColor);
        Rect dirty = this.dirtyRect;
        int padLeft = this.paddingLeft;
        int padTop = this.paddingTop;
        // Only the dirty key is repainted when the dirty region lies within it.
        boolean singleKey = dirtyKey != null && !dirty.isEmpty()
                && dirtyKey.x + padLeft - 1 <= dirty.left && dirtyKey.y + padTop - 1 <= dirty.top
                && dirtyKey.x + dirtyKey.width + padLeft + 1 >= dirty.right
                && dirtyKey.y + dirtyKey.height + padTop + 1 >= dirty.bottom;
        int length = keys.length;
        // A full repaint replaces every pixel, alpha included, with the background color through
        // SRC mode; a single-key repaint fills only that key's rectangle. For a key at 10, 20
        // sized 50 x 60 with no padding, the area 10, 20, 60, 80 left by invalidateKey passes the
        // one-pixel-tolerant test above, while the whole-view area from invalidateAll fails it.
        if (!singleKey) {
            canvas.drawColor(backgroundColor, PorterDuff.Mode.SRC);
        } else {
            paint.setColor(backgroundColor);
            canvas.translate(dirtyKey.x + padLeft + this.phoneNarrowMode, dirtyKey.y + padTop);
            canvas.drawRect(0.0F, 0.0F, dirtyKey.width, dirtyKey.height, paint);
            canvas.translate(-dirtyKey.x - padLeft - this.phoneNarrowMode, -dirtyKey.y - padTop);
        }
        // In direct input mode only the background is painted, no keys.
        if (!ime.isDirectInputMode()) {
            for (int index = 0; index < length; index++) {
                // In single-key mode the loop body runs once for the dirty key, and index is moved
                // to that key's position so the DPAD border test below still matches.
                Keyboard.Key key = singleKey ? dirtyKey : keys[index];
                if (singleKey) {
                    for (int j = 0; j < length; j++) {
                        if (key == keys[j]) {
                            index = j;
                            break;
                        }
                    }
                }
                int rotation = key.rotation;
                boolean functional = key.functionKey;
                int keyHeight = key.height;
                int[] drawableState;
                // On keys use the ON states, sticky keys the OFF states and others the plain ones,
                // each in its pressed or normal variant; function keys also pass the state to
                // their icon.
                if (key.on) {
                    drawableState = key.pressed ? Keyboard.Key.KEY_STATE_PRESSED_ON : Keyboard.Key.KEY_STATE_NORMAL_ON;
                } else if (key.sticky) {
                    drawableState = key.pressed ? Keyboard.Key.KEY_STATE_PRESSED_OFF : Keyboard.Key.KEY_STATE_NORMAL_OFF;
                } else {
                    drawableState = key.pressed ? Keyboard.Key.KEY_STATE_PRESSED : Keyboard.Key.KEY_STATE_NORMAL;
                }
                if (functional) {
                    functionBackground.setState(drawableState);
                    if (key.icon != null) {
                        key.icon.setState(drawableState);
                    }
                } else {
                    normalBackground.setState(drawableState);
                }
                paint.setColor(key.useDefaultTextColor ? defaultTextColor : this.keyTextColor);
                // Labels pass through shiftedLabel, so a shifted keyboard paints the shifted
                // forms.
                String label = key.text == null ? null : shiftedLabel(key.text).toString();
                Rect bounds = functional ? functionBackground.getBounds() : normalBackground.getBounds();
                int keyWidth = key.width;
                // The background drawables are shared by all keys, so their bounds are reset
                // whenever the key's size differs from the last one painted; shaded is resized
                // along with them and again for each pressed key.
                if (keyWidth != bounds.right || keyHeight != bounds.bottom) {
                    if (functional) {
                        functionBackground.setBounds(0, 0, keyWidth, keyHeight);
                    } else {
                        normalBackground.setBounds(0, 0, keyWidth, keyHeight);
                    }
                    shaded.setBounds(0, 0, key.width, keyHeight);
                }
                // Everything below draws with the canvas origin at the key's top-left corner; the
                // matching translate back follows the border.
                canvas.translate(key.x + padLeft + this.phoneNarrowMode, key.y + padTop);
                // Pressed keys show the shaded background whether or not they are function keys.
                if (key.pressed) {
                    shaded.setBounds(0, 0, key.width, keyHeight);
                    shaded.draw(canvas);
                } else if (functional) {
                    functionBackground.draw(canvas);
                } else {
                    normalBackground.draw(canvas);
                }
                Rect pad = padding;
                if (label != null) {
                    // A label found within the string of the four tone marks counts as a tone and
                    // is drawn as a drawable rather than text. multiChar marks labels longer than
                    // one character on keys with fewer than two codes.
                    boolean isTone = "\u02ca\u02c7\u02cb\u02d9".contains(label);
                    boolean multiChar = label.length() > 1 && key.codes.length < 2;
                    // Multi-character labels starting with a Latin letter or '.' use the half
                    // label size in bold, those starting in the kana range U+3041 to U+30FF the
                    // full size, and others three quarters; with keyTextSize 40 that is 20, 40 or
                    // 30.
                    if (multiChar) {
                        char first = label.charAt(0);
                        if (first >= 'a' && first <= 'z' || first >= 'A' && first <= 'Z' || first == '.') {
                            paint.setTextSize(this.labelTextSize);
                            paint.setTypeface(Typeface.DEFAULT_BOLD);
                        } else if (first >= '\u3041' && first <= '\u30ff') {
                            paint.setTextSize(this.keyTextSize);
                            paint.setTypeface(Typeface.DEFAULT);
                        } else {
                            paint.setTextSize(this.keyTextSize * 3.0F / 4.0F);
                            paint.setTypeface(Typeface.DEFAULT);
                        }
                    } else {
                        paint.setTextSize(this.keyTextSize);
                        paint.setTypeface(Typeface.DEFAULT);
                    }
                    // The shadow is turned on only around the label and cleared again after it.
                    if (this.shadowColor != 0) {
                        paint.setShadowLayer(this.shadowRadius, 0.0F, 0.0F, this.shadowColor);
                    }
                    // Rotation is about the key's center and is undone after the label.
                    if (rotation != 0) {
                        canvas.rotate(rotation, key.width / 2.0F, keyHeight / 2.0F);
                    }
                    int toneOffset = isTone ? keyHeight / 3 : 0;
                    if ("\u3002".equals(label)) {
                        // The ideographic full stop is drawn as a circle.
                        float radius = this.keyTextSize / 7.0F;
                        float strokeWidth = paint.getStrokeWidth();
                        Paint.Style style = paint.getStyle();
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(this.keyTextSize / 12.0F);
                        float left = pad.left;
                        float centerX = (key.width - left - pad.right) / 2.0F + left;
                        float top = pad.top;
                        canvas.drawCircle(centerX, (keyHeight - top - pad.bottom) / 2.0F + top, radius, paint);
                        paint.setStrokeWidth(strokeWidth);
                        paint.setStyle(style);
                    } else if (isTone) {
                        drawToneMark(canvas, label.charAt(0), key.width, keyHeight);
                    } else if (key.icon != null) {
                        // Keys with both a label and an icon show only the icon.
                        drawKeyIcon(canvas, key, pad);
                    } else if (!multiChar && label.length() != 1) {
                        // Labels of swiping keys are drawn as a grid of characters.
                        float textSize = paint.getTextSize();
                        paint.setTextSize(0.9F * textSize);
                        // Rows come from splitting the label at newlines and the column count from
                        // the first row; the key minus labelPadding on each side is divided
                        // evenly, so a 200 x 160 key with 16 px padding and a 2 x 2 grid gets 84 x
                        // 64 cells.
                        String[] lines = label.split("\n");
                        int rows = lines.length;
                        int columns = lines[0].length();
                        // Adding (size minus descent) / 2 to a cell's center places the baseline
                        // so a character sits roughly centered; tone marks take it off again
                        // because drawToneMark works from the cell's top.
                        float baseline = (paint.getTextSize() - paint.descent()) / 2.0F;
                        float gridPadding = labelPadding;
                        float cellY = gridPadding + baseline;
                        float cellWidth = (key.width - gridPadding - gridPadding) / columns;
                        float cellHeight = (keyHeight - gridPadding - gridPadding) / rows;
                        int defaultColumn;
                        int defaultRow;
                        // defaultKey is 1-based and laid out over two columns, so defaultKey 3
                        // becomes row 1, column 0, and that cell is painted in defaultTextColor.
                        // Other keys use -1, so no cell is highlighted.
                        if (key instanceof Keyboard.SwipingKey) {
                            int defaultIndex = ((Keyboard.SwipingKey) key).defaultKey - 1;
                            defaultRow = defaultIndex / 2;
                            defaultColumn = defaultIndex % 2;
                        } else {
                            defaultColumn = -1;
                            defaultRow = -1;
                        }
                        for (int row = 0; row < rows; row++) {
                            float cellX = gridPadding;
                            for (int column = 0; column < columns; column++) {
                                char ch = lines[row].charAt(column);
                                if (row == defaultRow && column == defaultColumn) {
                                    paint.setColor(defaultTextColor);
                                    canvas.drawText("" + ch, cellWidth / 2.0F + cellX, cellHeight / 2.0F + cellY, paint);
                                    paint.setColor(this.keyTextColor);
                                } else if (ch != '\u02c7' && ch != '\u02d9' && ch != '\u02ca' && ch != '\u02cb') {
                                    canvas.drawText("" + ch, cellWidth / 2.0F + cellX, cellHeight / 2.0F + cellY, paint);
                                } else {
                                    canvas.translate(cellX, cellY - baseline);
                                    drawToneMark(canvas, ch, (int) cellWidth, (int) cellHeight);
                                    canvas.translate(-cellX, -cellY + baseline);
                                }
                                cellX += cellWidth;
                            }
                            cellY += cellHeight;
                        }
                        paint.setTextSize(textSize);
                    } else {
                        // Single-character and plain labels are fitted to the key width minus
                        // padding, with only half the padding for one character; fitTextSize's
                        // result decides whether the size is restored after drawing. The baseline
                        // uses the grid's formula, centered in the padded height.
                        float textSize = paint.getTextSize();
                        int horizontalPadding = pad.left + pad.right;
                        if (label.length() == 1) {
                            horizontalPadding /= 2;
                        }
                        boolean shrunk = Tool.fitTextSize(paint, label, key.width - horizontalPadding, textSize);
                        int left = pad.left;
                        float textX = (key.width - left - pad.right) / 2.0F + left;
                        float middleY = (keyHeight - pad.top - pad.bottom) / 2.0F;
                        canvas.drawText(label, textX,
                                (paint.getTextSize() - paint.descent()) / 2.0F + middleY + pad.top + toneOffset, paint);
                        if (shrunk) {
                            paint.setTextSize(textSize);
                        }
                    }
                    if (this.shadowColor != 0) {
                        paint.setShadowLayer(0.0F, 0.0F, 0.0F, 0);
                    }
                    if (rotation != 0) {
                        canvas.rotate(-rotation, key.width / 2.0F, keyHeight / 2.0F);
                    }
                } else if (key.icon != null) {
                    // The code -2 key's icon follows the license: the empty state set when FREE,
                    // state_active otherwise, which the icon's drawable can map to different
                    // images.
                    if (key.codes != null && key.codes[0] == -2) {
                        boolean free = licenseState.getState() == LicenseStateMachine.State.FREE;
                        Drawable icon = key.icon;
                        if (free) {
                            icon.setState(new int[0]);
                        } else {
                            icon.setState(new int[]{android.R.attr.state_active});
                        }
                    }
                    drawKeyIcon(canvas, key, pad);
                }
                // The DPAD-selected key gets a border keyTextSize / 10.516 * 1.5 wide, inset by
                // half its width plus one pixel so the stroke stays inside the key; keyTextSize 42
                // gives about 6 px and an inset of about 4 px. Themes whose name contains any of
                // three given characters use the blue resource, others the red one.
                if (index == selectedKeyIndex) {
                    // Border of the key selected by DPAD.
                    float strokeWidth = paint.getStrokeWidth();
                    Paint.Style style = paint.getStyle();
                    float borderWidth = this.keyTextSize / 10.516F * 1.5F;
                    float inset = borderWidth / 2.0F + 1.0F;
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(borderWidth);
                    paint.setColor(!theme.themeName.contains("紅") && !theme.themeName.contains("粉")
                            && !theme.themeName.contains("橘")
                            ? theme.context.getColor(R.color.dpad_selected_border_color_red)
                            : theme.context.getColor(R.color.dpad_selected_border_color_blue));
                    canvas.drawRect(inset, inset, key.width - inset, keyHeight - inset, paint);
                    paint.setStrokeWidth(strokeWidth);
                    paint.setStyle(style);
                }
                canvas.translate(-key.x - padLeft - this.phoneNarrowMode, -key.y - padTop);
                // In single-key mode only the dirty key is painted.
                if (singleKey) {
                    break;
                }
            }
        }
        // Clearing these makes the next repaint depend on fresh invalidateKey or invalidateAll
        // calls.
        highlightKey = null;
        needsRedraw = false;
        dirty.setEmpty();
    }

    /**
     * Removes pending long-press messages as well as repeat ones, so every caller that stops a
     * repeat also stops long-press detection; the delay goes back to 120 ms for the next
     * repeatable key.
     */
    public final void cancelRepeat() {
        Handler handler = this.keyHandler;
        handler.removeMessages(KEY_MSG_REPEAT);
        handler.removeMessages(KEY_MSG_DETECT_POPUP);
        repeatingKey = null;
        repeatDelay = 120;
    }

    /**
     * Ends a sym pad swipe using the pad's current state; the pointer records are dropped first so
     * no pointer goes on to send its key. State -989 leaves the pad open in sym pad mode.
     * Otherwise preview and pad are hidden and the state acted on: -991 resets and opens settings,
     * -990 hides the input method window and clears its direct input, remote and visibility flags,
     * and any value other than -1 and 0 is sent to the listener as a key code through onKey and
     * onRelease.
     */
    public final void commitSwipe() {
        final ZhuYinIME ime = ZhuYinIME.getInstance();
        int state = this.symPadView.getSympadSwipingState();

        lastTouchPointer = null;
        this.pointers.clear();

        if (state == -989 && ime.isSymPadMode()) {
            return;
        }
        this.previewText.clearPreviewText();
        this.hideSymPad();
        if (state == -991) {
            ime.resetAndOpenSettings();
        } else if (state == -990) {
            ime.requestHideSelf(0);
            ime.hideWindow();
            ime.directInput = false;
            ime.tvRemoteActive = false;
            ime.windowVisible = false;
        } else if (state != -1 && state != 0) {
            this.actionListener.onKey(state, new int[]{state});
            this.actionListener.onRelease(state);
        }
        // Focus mode returns to 0 on every path except the early return.
        ime.setFocusMode(0);
    }

    /**
     * Returns the index of the key at the given position, and optionally fills the codes of the nearby keys.
     */
    public final int findNearestKey(int primaryCode, int x, int[] allKeys, int y) {
        Keyboard.Key[] keys = this.keys;
        // closestKeyDist starts one above proximityThreshold, so a key outside the point becomes
        // closest only when strictly within the threshold.
        int closestKeyDist = proximityThreshold + 1;
        int[] distances = this.nearestDistances;
        Arrays.fill(distances, Integer.MAX_VALUE);
        Keyboard kb = this.keyboard;
        int keyboardHeight = kb.totalHeight;
        int keyboardWidth = kb.totalWidth;
        ArrayList<Keyboard.Key> keyList = kb.keys;
        // The neighbor grid is built once per Keyboard and stored on it. Cell sizes round up so 8
        // x 5 cells cover the keyboard: 1080 x 500 gives 135 x 100 cells. A key is listed for a
        // cell when any cell corner is within the keyboard's own proximityThreshold, which is
        // separate from this view's field.
        if (kb.gridNeighbors == null) {
            // Precompute the keys near each cell of an 8 x 5 grid.
            kb.cellWidth = (keyboardWidth + 7) / 8;
            kb.cellHeight = (keyboardHeight + 4) / 5;
            kb.gridNeighbors = new int[40][];
            int[] indices = new int[keyList.size()];
            int maxX = kb.cellWidth * 8;
            int maxY = kb.cellHeight * 5;
            for (int gx = 0; gx < maxX; gx += kb.cellWidth) {
                for (int gy = 0; gy < maxY; gy += kb.cellHeight) {
                    int count = 0;
                    for (int k = 0; k < keyList.size(); k++) {
                        Keyboard.Key key = keyList.get(k);
                        if (key.squaredDistanceFrom(gx, gy) < kb.proximityThreshold
                                || key.squaredDistanceFrom(kb.cellWidth + gx - 1, gy) < kb.proximityThreshold
                                || key.squaredDistanceFrom(kb.cellWidth + gx - 1, kb.cellHeight + gy - 1) < kb.proximityThreshold
                                || key.squaredDistanceFrom(gx, kb.cellHeight + gy - 1) < kb.proximityThreshold) {
                            indices[count++] = k;
                        }
                    }
                    int[] cell = new int[count];
                    System.arraycopy(indices, 0, cell, 0, count);
                    // Cells are stored row by row: column gx / cellWidth and row gy / cellHeight
                    // sit at row * 8 + column.
                    kb.gridNeighbors[gy / kb.cellHeight * 8 + gx / kb.cellWidth] = cell;
                }
            }
        }
        int[] nearestKeys;
        // A point inside the keyboard looks up its cell, so (300, 250) with 135 x 100 cells lands
        // in 2 * 8 + 2 = 18; points outside the keyboard, or past the last cell, get no
        // candidates.
        if (x >= 0 && x < keyboardWidth && y >= 0 && y < keyboardHeight) {
            int cellIndex = y / kb.cellHeight * 8 + x / kb.cellWidth;
            if (cellIndex < 40) {
                nearestKeys = kb.gridNeighbors[cellIndex];
            } else {
                nearestKeys = new int[0];
            }
        } else {
            nearestKeys = new int[0];
        }
        int primaryIndex = -1;
        int closestKey = -1;
        for (int nearestKey : nearestKeys) {
            Keyboard.Key key = keys[nearestKey];
            // A key containing the point becomes the primary key at distance 0; if keys overlap,
            // the last one listed wins.
            boolean inside = key.isInside(x, y);
            int dist;
            if (inside) {
                primaryIndex = nearestKey;
                dist = 0;
            } else {
                dist = key.squaredDistanceFrom(x, y);
            }
            if (proximityCorrection && dist < proximityThreshold || inside) {
                int[] codes = key.codes;
                // Only keys whose first code is at least 32 compete for closest key and are added
                // to allKeys.
                if (codes[0] >= 32) {
                    int nCodes = codes.length;
                    if (dist < closestKeyDist) {
                        closestKeyDist = dist;
                        closestKey = nearestKey;
                    }
                    if (allKeys != null) {
                        // Inserts all of the key's codes, at its distance, before the first slot
                        // holding a larger distance, shifting the rest right and dropping entries
                        // off the end. With distances 0, 400 and then unused slots, a two-code key
                        // at 100 makes them 0, 100, 100, 400.
                        for (int j = 0; j < distances.length; j++) {
                            if (distances[j] > dist) {
                                int end = j + nCodes;
                                System.arraycopy(distances, j, distances, end, distances.length - j - nCodes);
                                System.arraycopy(allKeys, j, allKeys, end, allKeys.length - j - nCodes);
                                for (int c = 0; c < nCodes; c++) {
                                    allKeys[j + c] = key.codes[c];
                                    distances[j + c] = dist;
                                }
                                break;
                            }
                        }
                    }
                }
            }
        }
        // Without a key under the point, the closest eligible key within the threshold is
        // returned.
        if (primaryIndex == -1) {
            primaryIndex = closestKey;
        }
        // The scan stops at the first -1, so unused slots of allKeys are expected to hold -1. If
        // primaryCode is not found, every entry shifts right by one and primaryCode goes first.
        if (allKeys != null && primaryCode != -1) {
            for (int code : allKeys) {
                if (code == -1) {
                    break;
                }
                if (code == primaryCode) {
                    return primaryIndex;
                }
            }
            System.arraycopy(allKeys, 0, allKeys, 1, allKeys.length - 1);
            allKeys[0] = primaryCode;
        }
        return primaryIndex;
    }

    /**
     * Maps the direction of a swipe on a swiping key to the index of its label, or 0 for no swipe.
     *
     * @param action ACTION_UP for an up event, otherwise the move point is used
     * @param tp     the touch pointer
     */
    public final int swipeDirection(int action, TouchPointer tp) {
        final Keyboard.Key key = tp.downKey;
        if (!(key instanceof Keyboard.SwipingKey)) {
            return 0;
        }
        PointF downPoint = tp.downPoint;
        // An up event uses the up point. Any other action uses the latest move point, and with
        // none yet there is no swipe.
        PointF movePoint = (action == MotionEvent.ACTION_UP) ? tp.upPoint : tp.movePoint;

        if (movePoint == null) {
            return 0;
        }
        float deltaX = movePoint.x - downPoint.x;
        float deltaY = movePoint.y - downPoint.y;
        float deltaSq = deltaY * deltaY + deltaX * deltaX;
        if (deltaSq < this.swipeThresholdSq) {
            return 0;
        }
        // 0.20943951023931953 rad is 12 degrees
        final int edgeFlags = key.edgeFlags;
        // With edge flag 1, a drag to the left gives 3 when downward and 1 otherwise. To the
        // right, the angle from the vertical decides: downward within the limit is 3, beyond it 4;
        // upward beyond it is 2, within it 1. A drag of (1, 40) is 0.025 rad from vertical, so it
        // returns 3.
        if ((edgeFlags & 1) > 0) {
            if (movePoint.x <= downPoint.x) {
                if (movePoint.y > downPoint.y) {
                    return 3;
                }
            } else {
                double angle = Math.acos(Math.abs(deltaY) / Math.sqrt(deltaSq));
                if (movePoint.y > downPoint.y) {
                    if (angle < 0.20943951023931953) {
                        return 3;
                    }
                    return 4;
                }
                if (angle >= 0.20943951023931953) {
                    return 2;
                }
            }
        } else if ((edgeFlags & 2) > 0) {
            if (movePoint.x >= downPoint.x) {
                if (movePoint.y <= downPoint.y) {
                    return 2;
                }
                return 4;
            }
            double angle = Math.acos(Math.abs(deltaY) / Math.sqrt(deltaSq));
            if (movePoint.y > downPoint.y) {
                if (angle < 0.20943951023931953) {
                    return 4;
                }
                return 3;
            }
            if (angle < 0.20943951023931953) {
                return 2;
            }
        } else if ((edgeFlags & 8) > 0) {
            if (movePoint.y >= downPoint.y) {
                if (movePoint.x <= downPoint.x) {
                    return 3;
                }
                return 4;
            }
            double angle = Math.asin(Math.abs(deltaY) / Math.sqrt(deltaSq));
            if (movePoint.x > downPoint.x) {
                if (angle < 0.20943951023931953) {
                    return 4;
                }
                return 2;
            }
            if (angle < 0.20943951023931953) {
                return 3;
            }
        } else if (movePoint.x > downPoint.x || movePoint.y > downPoint.y) {
            if (movePoint.x > downPoint.x && movePoint.y < downPoint.y) {
                return 2;
            }
            if (movePoint.x >= downPoint.x && movePoint.y >= downPoint.y) {
                return 4;
            }
            return 3;
        }
        return 1;
    }

    /**
     * Returns the shifted form of a key label when the keyboard is shifted.
     */
    public final CharSequence shiftedLabel(CharSequence label) {
        Keyboard kb = this.keyboard;
        boolean shifted = (kb.shiftKey != null) ? (kb.shiftState != 0) : kb.shifted;
        if (!shifted || (label == null) || (label.length() >= 3)) {
            return label;
        }
        char head = label.charAt(0);
        ZhuYinIME ime = ZhuYinIME.getInstance();
        if (!ime.shiftLocked && !ZhuYinIMESettings.instance.useShiftMapForDigits) {
            switch (head) {
                case '0':
                    return ")";
                case '1':
                    return "!";
                case '2':
                    return "@";
                case '3':
                    return "#";
                case '4':
                    return "$";
                case '5':
                    return "%";
                case '6':
                    return "^";
                case '7':
                    return "&";
                case '8':
                    return "*";
                case '9':
                    return "(";
                default: {
                    if (Util.shiftMap == null) {
                        Util.initShiftMap();
                    }
                    Character shifted2 = Util.shiftMap.get(head);
                    if (shifted2 != null) {
                        return String.valueOf(shifted2);
                    }
                    return String.valueOf(head).toUpperCase();
                }
            }
        }
        if (Util.shiftMap == null) {
            Util.initShiftMap();
        }
        Character shifted2 = Util.shiftMap.get(head);
        if (shifted2 != null) {
            return String.valueOf(shifted2);
        }
        return String.valueOf(head).toUpperCase();
    }

    /**
     * Returns the view to idle: repeat and long press stopped, sym pad and popup hidden, pressed
     * key released, pointers dropped. Any exception is logged and swallowed, so setKeyboard goes
     * on.
     */
    public final void resetState() {
        try {
            cancelRepeat();
            hideSymPad();
            dismissPopup();
            setPressedKey(null, 0);
            dismissPopup();
            pointers.clear();
            lastTouchPointer = null;
            pressing = false;
        } catch (Exception e) {
            Log.e("KeyboardView", "clearStates: failed");
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        if (getWidth() > 0 && getHeight() > 0) {
            super.draw(canvas);
        }
    }

    /**
     * Shows the sym pad around the pressed key, or, when it is already shown, selects the item at (x, y).
     */
    public final void showSymPad(int x, int y) {
        final ZhuYinIME ime = ZhuYinIME.getInstance();
        final SymPadViewContainer container = this.symPadContainer;
        SymPadView symPad = this.symPadView;
        // While the pad is shown, a point nearer the center than a fifth of the radius, or farther
        // than 1.3 times it, sets state 0; with radius 300 only distances from 60 to 390 select.
        // Otherwise the nearest label point wins and the state is labelCount minus its index, so
        // with 8 labels the nearest at index 2 gives 6.
        if (container.showing) {
            int dx = x - symPad.centerX;
            int dy = y - symPad.centerY;
            double distance = Math.sqrt(dy * dy + dx * dx);
            int radius = symPad.radius;
            if (!(distance < radius / 5) && !(distance > radius * 13 / 10)) {
                double minDistance = Double.MAX_VALUE;
                int nearest = 0;
                int i = 0;
                while (true) {
                    int itemCount = symPad.labelCount;
                    if (i >= itemCount) {
                        symPad.setSympadSwipingState(itemCount - nearest);
                        break;
                    }
                    Point point = symPad.points[i];
                    // A null point ends the scan early, leaving the state unchanged.
                    if (point == null) {
                        break;
                    }
                    int itemX = symPad.centerX + point.x;
                    int itemY = symPad.centerY + point.y;
                    int itemDx = itemX - x;
                    int itemDy = itemY - y;
                    double itemDistance = Math.sqrt(itemDy * itemDy + itemDx * itemDx);
                    if (itemDistance < minDistance) {
                        nearest = i;
                        minDistance = itemDistance;
                    }
                    i++;
                }
            } else {
                symPad.setSympadSwipingState(0);
            }
        } else {
            int windowX = ((View) getParent()).getTop();
            // Not shown yet: state 1 in sym pad mode, otherwise 0. Despite their names, posX
            // receives the parent's top, posY the view width and padWidth the view height.
            // The window params below read them back in those roles.
            symPad.setSympadSwipingState(ime.isSymPadMode() ? 1 : 0);
            int keyboardX = this.getWidth();
            int keyboardY = this.getHeight();
            container.posX = windowX;
            container.posY = keyboardX;
            container.padWidth = keyboardY;
            // The container is laid out again only when the height changes.
            if (keyboardY != container.padHeight) {
                container.padHeight = keyboardY;
                container.requestLayout();
            }
            symPad.setKeyboardHeight(this.getHeight());

            final Keyboard.Key currentKey = pressedKey;
            // The pad opens only while a key is pressed, centered on that key's middle; without
            // one only the size fields above are updated.
            if (currentKey != null) {
                int keyCenterX = currentKey.x + currentKey.width / 2;
                int keyCenterY = currentKey.y + currentKey.height / 2;
                symPad.centerX = keyCenterX;
                symPad.centerY = keyCenterY;
                container.showing = true;
                View rootView = getRootView();
                if (rootView != null) {
                    ViewGroup parent = (ViewGroup) rootView.findViewById(android.R.id.content);
                    // The container is added to the content root once per parent; the window
                    // params take the fields set above in their swapped roles.
                    if (parent != null && parent != container.parentGroup) {
                        container.parentGroup = parent;
                        WindowManager.LayoutParams layoutParams = container.windowParams;
                        layoutParams.x = 0;
                        layoutParams.y = container.posX;
                        layoutParams.width = container.posY;
                        layoutParams.height = container.padWidth;
                        parent.addView(container, layoutParams);
                        container.setX(0.0F);
                        container.setY(container.posX);
                    }
                }
                container.setVisibility(VISIBLE);
                container.padView.setVisibility(VISIBLE);

                symPad.layoutLabels();

                // With fanAnimation the animator scales the pad in; otherwise one frame is drawn
                // at full size.
                if (ZhuYinIMESettings.instance.fanAnimation) {
                    try {
                        symPad.setAnimating(true);
                        this.animator.start();
                    } catch (Exception e) {
                        Log.e("KeyboardView", "Cannot start animation", e);
                    }
                } else {
                    container.drawFrame();
                }
            }
        }

        // In sym pad mode focus mode 3 is set on both paths.
        if (ime.isSymPadMode()) {
            ime.setFocusMode(3);
        }
    }

    /**
     * Records the up time and point, dispatches ACTION_UP (1) for the pointer and forgets it;
     * pressing ends when no pointers remain. Unknown ids, such as pointers already sent and
     * removed under DOWN_TO_SEND_OTHER, are ignored. The finally block resets activePointerId even
     * when dispatch throws.
     */
    public final void onPointerUp(int id, long eventTime, float x, float y) {
        try {
            PointF point = new PointF(x, y);
            TouchPointer pointer = this.pointers.get(id);
            if (pointer != null) {
                pointer.upTime = eventTime;
                pointer.upPoint = point;
                dispatchPointer(1, pointer);
                pointers.delete(id);
                if (pointers.size() == 0) {
                    this.pressing = false;
                }
            }

        } finally {
            if (pointers.size() == 0) {
                this.activePointerId = -1;
            }
        }
    }

    /**
     * A null normal drawable leaves everything unchanged. Padding is taken from the normal
     * drawable, or from the function drawable when the normal one reports none, and the shaded
     * background's padding is read last. The tone drawables are loaded fresh here, so any text
     * color tint has to be applied afterwards.
     */
    public final void setKeyBackground(int backgroundColor, Drawable normalButton, Drawable functionButton) {
        if (normalButton == null)
            return;
        Context context = getContext();
        this.keyBackgroundColor = backgroundColor;
        this.keyBackground = normalButton;
        this.pressedBackground = functionButton;
        if (!normalButton.getPadding(this.padding))
            this.pressedBackground.getPadding(this.padding);

        this.tone2Drawable = context.getDrawable(R.drawable.sym_tone2_white);
        this.tone3Drawable = context.getDrawable(R.drawable.sym_tone3_white);
        this.tone4Drawable = context.getDrawable(R.drawable.sym_tone4_white);
        this.tone5Drawable = context.getDrawable(R.drawable.sym_tone5_white);
        // When one drawable serves both roles, the pressed look is a new Drawable from its
        // constant state with a darkening color filter; otherwise the function-key drawable
        // doubles as the pressed background.
        if (normalButton == functionButton) {
            Drawable.ConstantState cs = functionButton.getConstantState();
            this.shadedBackground = cs.newDrawable();
            this.shadedBackground.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(-1338624458, BlendModeCompat.DARKEN));
        } else
            this.shadedBackground = functionButton;

        this.shadedBackground.getPadding(this.padding);
    }

    /**
     * Returns the keyboard associated with this view.
     */
    public Keyboard getKeyboard() {
        return this.keyboard;
    }

    public OnKeyboardActionListener getOnKeyboardActionListener() {
        return this.actionListener;
    }

    public SymPadView getSympadView() {
        return this.symPadView;
    }

    /**
     * Picks the drawable by tone mark, any other character taking the last one, and draws it at
     * 0.328 of the box while keeping the drawable's aspect: the width drives the size when the box
     * is not wider than tall, the height otherwise. In a 100 x 100 box a 40 x 60 drawable becomes
     * 32 x 48 at offset 36, 26, the extra 2 px moving it right.
     */
    public final void drawToneMark(Canvas canvas, char c, int width, int height) {
        Drawable d;
        if ('ˊ' == c) {         // digit 2
            d = this.tone2Drawable;
        } else if ('ˇ' == c) {  // digit 3
            d = this.tone3Drawable;
        } else if ('ˋ' == c) {  // digit 4
            d = this.tone4Drawable;
        } else {                // '˙'  // digit 5
            d = this.tone5Drawable;
        }

        float multi = 0.328f;
        int originalWidth = d.getIntrinsicWidth();
        int originalHeight = d.getIntrinsicHeight();
        float rate = (float) originalHeight / originalWidth;
        int newWidth  = (int)(width * multi);
        int newHeight = (int)(height * multi);
        if (width <= height) {
            newHeight = (int)(newWidth * rate);
        } else {
            newWidth = (int)(newHeight / rate);
        }
        int ox = (width - newWidth) / 2 + 2;
        int oy = (height - newHeight) / 2;

        canvas.translate(ox, oy);
        d.setBounds(0, 0, newWidth, newHeight);
        d.draw(canvas);
        canvas.translate(-ox, -oy);   // 轉回原來的座標
    }

    /**
     * Fits the icon into the key minus padding, keeping its aspect, and centers it; a negative
     * intrinsic size means the drawable has none, and the full room is used. For a 100 x 80 key
     * with 10 px padding the room is 80 x 60, and a 48 x 96 icon shrinks to 30 x 60, drawn at 35,
     * 10.
     */
    public final void drawKeyIcon(Canvas canvas, Keyboard.Key key, Rect pad) {
        final int l = pad.left;
        final int r = pad.right;
        final int t = pad.top;
        final int b = pad.bottom;
        Drawable icon = key.icon;

        float drawableHeight = icon.getIntrinsicHeight();
        float drawableWidth = icon.getIntrinsicWidth();
        final float keyIconRatio = drawableHeight / drawableWidth;
        final float maxWidth = key.width - l - r;
        final float maxHeight = key.height - t - b;

        if (drawableWidth < 0) {
            drawableWidth = maxWidth;
        }
        if (drawableHeight < 0) {
            drawableHeight = maxHeight;
        }
        if (drawableHeight > maxHeight) {
            drawableWidth = maxHeight / keyIconRatio;
            drawableHeight = maxHeight;
        }
        if (drawableWidth > maxWidth) {
            drawableHeight = maxWidth * keyIconRatio;
            drawableWidth = maxWidth;
        }
        final int dx = (int) ((maxWidth - drawableWidth) / 2 + l);
        final int dy = (int) ((maxHeight - drawableHeight) / 2 + t);
        canvas.translate(dx, dy);

        int iconWidth = (int) drawableWidth;
        int iconHeight = (int) drawableHeight;
        icon.setBounds(0, 0, iconWidth, iconHeight);
        // Icons of swiping keys are tinted with the key text color, and their default-key overlay,
        // drawn on top at the same bounds, is tinted with defaultTextColor when the key has text.
        boolean swiping = key instanceof Keyboard.SwipingKey;
        if (swiping) {
            icon.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(this.keyTextColor, BlendModeCompat.SRC_IN));
        }
        icon.draw(canvas);
        if (swiping) {
            Drawable defaultKeyIcon = ((Keyboard.SwipingKey) key).defaultKeyIcon;
            if (defaultKeyIcon != null) {
                defaultKeyIcon.setBounds(0, 0, iconWidth, iconHeight);
                if (!TextUtils.isEmpty(key.text)) {
                    defaultKeyIcon.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(this.defaultTextColor, BlendModeCompat.SRC_IN));
                }
                defaultKeyIcon.draw(canvas);
            }
        }
        canvas.translate(-dx, -dy);
    }

    /**
     * Repaints a single key.
     */
    public final void invalidateKey(Keyboard.Key key) {
        if (key == null) {
            return;
        }
        this.highlightKey = key;
        int x = key.x + this.paddingLeft + this.phoneNarrowMode;
        int y = key.y + this.paddingTop;
        int right = key.x + key.width + this.paddingLeft + this.phoneNarrowMode;
        int bottom = key.y + key.height + this.paddingTop;
        dirtyRect.union(x, y, right, bottom);

        drawKeys();
        invalidate();
    }

    /**
     * Sets the pressed key and its swipe code, and shows the key preview for it.
     */
    public final void setPressedKey(Keyboard.Key key, int swipeCode) {
        final Keyboard.Key lastKey = this.currentKey;
        final int lastSwipe = this.currentTouchIndex;
        this.currentKey = key;
        this.currentTouchIndex = swipeCode;
        final boolean changed = (lastKey != key || lastSwipe != swipeCode);
        if (changed) {
            if (lastKey != null) {
                boolean selected = lastKey.selected;
                boolean v = lastKey.pressed;
                if (!selected) {
                    lastKey.pressed = !v;
                    if (lastKey.sticky) {
                        lastKey.on = !lastKey.on;
                    }
                } else {
                    lastKey.pressed = !v;
                }
                invalidateKey(lastKey);
            }
            if (this.currentKey != null) {
                this.currentKey.pressed = !this.currentKey.pressed;
                invalidateKey(this.currentKey);
            }
        }

        // The preview is updated only on a change; a null key clears it and hides the sym pad.
        if (!this.previewEnabled || !changed) {
            return;
        }
        key = this.currentKey;
        PreviewText previewText = this.previewText;
        if (key == null) {
            previewText.clearPreviewText();
            hideSymPad();
            return;
        }

        try {
            if (popupMode || previewText == null) {
                return;
            }

            CharSequence previewText2;
            // Swipe code 0 previews the whole text, codes 1 and 2 the character at the code minus
            // 1, and larger codes the character at the code itself.
            if (swipeCode == 0) {
                previewText2 = key.text;
            } else if (swipeCode > 0 && swipeCode <= 2) {
                previewText2 = String.valueOf(key.text.charAt(swipeCode - 1));
            } else {
                previewText2 = String.valueOf(key.text.charAt(swipeCode));
            }

            if (TextUtils.isEmpty(previewText2)) {
                return;
            }
            previewText2 = shiftedLabel(previewText2);

            // Keys with an icon, other than swiping keys, show the preview box with no text.
            if (key instanceof Keyboard.SwipingKey || key.icon == null) {
                if (this.previewEnabled) {
                    previewText.setText(previewText2);
                }
            } else {
                previewText.setText(null);
            }

            int previewWidth = this.previewWidth;
            int previewHeight = this.previewHeight;
            // The size is worked out only when the text length differs from the last one. Width is
            // at least 4/3 of the key and the text width; height at least keyPreviewHeight and the
            // key height (two thirds while pressing) plus padding; width at least height. A 90 x
            // 120 key not pressing, no padding, keyPreviewHeight 80 and 40 x 50 text give 120 x
            // 120.
            if (previewText2.length() != this.previewLength) {
                Rect rect = new Rect();
                Paint paint = previewText.getPaint();
                paint.getTextBounds(previewText2.toString(), 0, previewText2.length(), rect);
                previewWidth = Math.max(key.width * 4 / 3, rect.width());

                int maxHeight = key.height;
                if (this.pressing) {
                    maxHeight = maxHeight * 2 / 3;
                }
                maxHeight = Math.max(rect.height(), maxHeight + previewText.getPaddingTop() + previewText.getPaddingBottom());
                String wordWideChar = previewText2.toString();

                // Text containing any of three given wide characters or sequences is widened by a
                // further third.
                if (wordWideChar.contains("￣") || wordWideChar.contains("（╯") || wordWideChar.contains("／")) {
                    previewWidth = previewWidth * 4 / 3;
                }

                previewHeight = Math.max(this.keyPreviewHeight, maxHeight);
                this.previewHeight = previewHeight;
                previewWidth = Math.max(previewHeight, previewWidth);
                this.previewWidth = previewWidth;
                this.previewLength = previewText2.length();
            }
            // The box is centered over the key, then clamped to the view's left and right edges; y
            // sits above the key by the box height plus keyPreviewOffset and is moved by the
            // parent's top.
            int x = Math.max(0, key.x - (previewWidth - key.width) / 2);
            int w = this.getWidth();
            if (x + previewWidth > w) {
                x -= x + previewWidth - w;
            }

            int y = key.y - previewHeight + this.keyPreviewOffset;
            boolean popup = key.popupResId != 0;
            int[] drawableStates = popup ? longPressableState : View.EMPTY_STATE_SET;
            previewText.setState(drawableStates);

            int parentTop = ((View) getParent()).getTop();
            y = y + parentTop;
            previewText.setX(x);
            previewText.setY(y);
            previewText.setWidth(previewWidth);
            previewText.setHeight(previewHeight);
            previewText.paintPreviewText();
        } catch (Exception e) {
            Log.e("KeyboardView", "showKeyPreview() has something wrong.", e);
        }
    }

    /**
     * Posts the key event of a key to the listener.
     *
     * @param key the key
     * @param what the swipe index of the key
     * @param x coordinate
     * @param y coordinate
     */
    public final void postKeyEvent(Keyboard.Key key, int what, int x, int y) {
        post(new KeyPressTask(this, key, what, x, y));
    }

    /**
     * Returns true when touches must be ignored, e.g. while a candidate bar pane or a popup is shown.
     */
    public final boolean handleDismiss(int action) {
        CandidateBar candidateBar = ZhuYinIME.getInstance().candidateBar;
        boolean handle;
        if (candidateBar.arrowPane == null || !candidateBar.arrowPane.isShown()) {
            handle = candidateBar.preferencePane != null && candidateBar.preferencePane.isShown();
        } else {
            handle = true;
        }
        StateMachine stateMachine = StateMachine.instance;
        if (stateMachine.touchBlocked) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                stateMachine.touchBlocked = false;
            }
            handle = true;
        }
        if (isPopupShowing()) {
            handle = true;
        }
        if (handle) {
            this.pointers.clear();
        }
        return handle;
    }

    /**
     * Every event first feeds the swipe tracker, historical samples included; a down empties it by
     * marking the first slot unused. The gesture detector sees the event only when no sym pad item
     * is selected and the pointer is the tracked one, or none is tracked; that pointer then
     * becomes tracked. If the detector consumes it, the press, repeat and pointers are dropped and
     * onTouchEvent stops handling the event.
     */
    public final boolean consumeGesture(MotionEvent me, int pointerId) {
        int action = me.getAction();
        SwipeTracker tracker = this.swipeTracker;
        if (action == MotionEvent.ACTION_DOWN) {
            tracker.times[0] = 0;
        }

        long eventTime = me.getEventTime();
        int historySize = me.getHistorySize();
        for (int i = 0; i < historySize; i++) {
            tracker.addMovement(me.getHistoricalX(i),
                    me.getHistoricalY(i), me.getHistoricalEventTime(i));
        }
        tracker.addMovement(me.getX(),
                me.getY(), eventTime);
        SymPadView sympadView = this.symPadView;
        if (sympadView == null || sympadView.selectedIndex == -1) {
            int activeId = this.activePointerId;
            if (activeId == -1 || pointerId != -1 && activeId == pointerId) {
                boolean consumed = this.gestureDetector.onTouchEvent(me);
                this.activePointerId = pointerId;
                if (consumed) {
                    setPressedKey(null, 0);
                    cancelRepeat();
                    this.pointers.clear();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Called when the view is detached from a window.
     */
    public final void releaseResources() {
        this.previewText.clearPreviewText();
        SymPadViewContainer container = this.symPadContainer;
        if (container != null && container.showing) {
            container.clearCanvas();
        }
        cancelRepeat();
        dismissPopup();
        // They will be re-created on demand.
        this.keyboardBitmap = null;
        this.bitmapCanvas = null;

        this.popupCache.clear();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        View rootView = getRootView();
        if (rootView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) rootView.findViewById(android.R.id.content);
        if (parent == null) {
            return;
        }
        ZhuYinIME ime = ZhuYinIME.getInstance();
        if (ime == null) {
            return;
        }
        View pane = ime.glassPane;
        if (pane == null || pane.getParent() != null) {
            return;
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        params.type = WindowManager.LayoutParams.TYPE_INPUT_METHOD_DIALOG;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.format = PixelFormat.TRANSLUCENT;
        parent.addView(pane, params);
    }

    @Override
    public final void onClick(View v) {
        dismissPopup();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseResources();
        keyHandler.sendEmptyMessage(KEY_MSG_CLEAR_UI);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ZhuYinIME ime = ZhuYinIME.getInstance();
        if (getHeight() <= 0 || getWidth() <= 0) {
            return;
        }
        if (ime != null && ime.isDirectInputMode()) {
            return;
        }
        if (this.needsRedraw || this.keyboardBitmap == null || this.bitmapDirty) {
            drawKeys();
            // With fanAnimation, the sym pad is sized to this view and centered on the key with
            // code -2, so it opens from that key.
            if (ZhuYinIMESettings.instance.fanAnimation) {
                Keyboard.Key symKey = null;
                Keyboard.Key[] keys = this.keys;
                for (final Keyboard.Key k : keys) {
                    if (k.codes != null && k.codes[0] == -2) {
                        symKey = k;
                        break;
                    }
                }
                if (symKey != null) {
                    int width = getWidth();
                    SymPadView symPad = this.symPadView;
                    symPad.setKeyboardWidth(width);
                    symPad.setKeyboardHeight(getHeight());
                    int x0 = symKey.x + symKey.width / 2;
                    int y0 = symKey.y + symKey.height / 2;
                    symPad.centerX = x0;
                    symPad.centerY = y0;
                }
            }
        }
        canvas.drawBitmap(this.keyboardBitmap, 0.0F, 0.0F, null);
        // On the phone keyboard a hint dialog is shown once, unless the setting records it as
        // shown. The flag is set before showing so a failure is not retried on every frame; the
        // dialog attaches to this view's window token at the bottom center.
        if (this.getKeyboard() == this.phoneKeyboard) {
            try {
                if (!removePhraseDialogShown && !ZhuYinIMESettings.instance.phoneKeyboardHintShown) {
                    removePhraseDialogShown = true;
                    AlertDialog.Builder builder = new AlertDialog.Builder(ZhuYinIME.getInstance(), android.R.style.Theme_Material_Dialog);
                    builder.setTitle("往上或往下滑可以翻轉數字順序")
                            .setCancelable(false)
                            .setIcon(R.mipmap.ic_launcher)
                            .setPositiveButton("瞭解", new DialogDismissHandler(4));
                    Dialog removePhraseDialog = builder.create();
                    Window w = removePhraseDialog.getWindow();
                    WindowManager.LayoutParams lp = w.getAttributes();
                    lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                    lp.token = getWindowToken();
                    lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
                    w.setAttributes(lp);
                    w.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

                    removePhraseDialog.show();
                    return;
                }
                removePhraseDialogShown = true;
            } catch (Exception e) {
                Log.e("KeyboardView", "Failed to popup remove phrase dialog.", e);
            }
        }
    }

    @Override
    public final void onMeasure(int wSpec, int hSpec) {
        Keyboard kb = this.keyboard;
        int pr = this.paddingRight;
        int pl = this.paddingLeft;
        if (kb == null) {
            setMeasuredDimension(pl + pr, this.paddingTop + this.paddingBottom);
            return;
        }
        int width;
        if (narrowMode) {
            width = MeasureSpec.getSize(wSpec);
        } else {
            // The view takes the keyboard's totalWidth plus padding as its width. When the given
            // size is less than that plus 10 px, it takes the given size. In narrow mode it always
            // takes the given size.
            width = kb.totalWidth + pl + pr;
            if (MeasureSpec.getSize(wSpec) < width + 10) {
                width = MeasureSpec.getSize(wSpec);
            }
        }
        if (popupMode) {
            setMeasuredDimension(width, this.keyboard.totalHeight);
            return;
        }
        setMeasuredDimension(width, Environment.getInstance().offsetHeight);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.keyboardBitmap = null;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent me) {
        boolean result = false;
        try {
            int actionMasked = me.getActionMasked();
            if (this.handleDismiss(actionMasked)) {
                return true;
            }
            long eventTime = me.getEventTime();
            SparseArray<TouchPointer> pointers = this.pointers;

            switch (actionMasked) {
                case MotionEvent.ACTION_DOWN:
                    for (int i = 0; i < me.getPointerCount(); i++) {
                        int pointerId = me.getPointerId(i);
                        if (this.consumeGesture(me, pointerId)) {
                            return true;
                        }

                        float x = me.getX(i);
                        float y = me.getY(i);
                        if (pointers.get(pointerId) == null) {
                            TouchPointer pointer = new TouchPointer(pointerId, eventTime, x, y);
                            pointer.order = this.pointerSequence++;
                            pointers.put(pointerId, pointer);
                            this.dispatchPointer(MotionEvent.ACTION_DOWN, pointer);
                        }
                        result = true;
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    for (int i = 0; i < me.getPointerCount(); i++) {
                        int pointerId = me.getPointerId(i);
                        if (this.consumeGesture(me, pointerId)) {
                            return true;
                        }

                        this.onPointerUp(pointerId, eventTime, me.getX(i), me.getY(i));
                        result = true;
                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    for (int i = 0; i < me.getPointerCount(); i++) {
                        int pointerId = me.getPointerId(i);
                        if (this.consumeGesture(me, pointerId)) {
                            return true;
                        }

                        this.onPointerMove(pointerId, eventTime, me.getX(i), me.getY(i));
                        result = true;
                    }
                    break;

                // Cancel and outside events drop every press, repeat, sym pad and pointer record.
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    cancelRepeat();
                    setPressedKey(null, 0);
                    hideSymPad();
                    lastTouchPointer = null;
                    if (pressedKey != null) {
                        invalidateKey(pressedKey);
                        pressedKey = null;
                    }
                    pointers.clear();
                    this.pressing = false;
                    this.activePointerId = -1;
                    result = true;
                    break;

                case MotionEvent.ACTION_POINTER_DOWN: {
                    int index = me.getActionIndex();
                    int pointerId = me.getPointerId(index);
                    if (this.consumeGesture(me, pointerId)) {
                        return true;
                    }

                    float x2 = me.getX(index);
                    float y2 = me.getY(index);
                    if (pointers.get(pointerId) == null) {
                        TouchPointer pointer = new TouchPointer(pointerId, eventTime, x2, y2);
                        pointer.order = this.pointerSequence++;
                        pointers.put(pointerId, pointer);
                        this.dispatchPointer(MotionEvent.ACTION_DOWN, pointer);
                    }
                    result = true;
                    break;
                }

                case MotionEvent.ACTION_POINTER_UP: {
                    int index = me.getActionIndex();
                    int pointerId = me.getPointerId(index);
                    if (this.consumeGesture(me, pointerId)) {
                        return true;
                    }
                    this.onPointerUp(pointerId, eventTime, me.getX(index), me.getY(index));
                    result = true;
                    break;
                }

                default:
                    break;
            }
            return result;
        } catch (Exception e) {
            Log.e("KeyboardView", "KeyboardView.onTouch() has something wrong.", e);
            return false;
        } finally {
            super.performClick();
        }
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Zeroing previewLength makes setPressedKey remeasure the preview box on its next change.
        if (visibility != VISIBLE) {
            // 不可見要清除 preview text
            previewLength = 0;
        }
    }

    /**
     * Sends a touch event at the center of the DPAD selected key.
     */
    public final void simulateTouch(int action) {
        if (hasNoSelectableKeys()) {
            return;
        }
        if (isPopupShowing()) {
            this.popupKeyboardView.simulateTouch(action);
            return;
        }

        final Keyboard.Key k = this.keys[selectedKeyIndex];

        long when = SystemClock.uptimeMillis();
        float x = k.x + k.width / 2;
        float y = k.y + k.height / 2;

        MotionEvent ev = MotionEvent.obtain(when, when, action, x, y, 1.0f, 1.0f, 0, 1.0f, 1.0f, 360, 0);
        this.onTouchEvent(ev);
        ev.recycle();
    }

    /**
     * A move to the same point as last time is dropped, so dispatchPointer runs only on real
     * movement; unknown ids are ignored.
     */
    public final void onPointerMove(int id, long eventTime, float x, float y) {
        PointF point = new PointF(x, y);
        TouchPointer pointer = this.pointers.get(id);
        if (pointer != null) {
            PointF old = pointer.movePoint;
            if (old == null || !old.equals(point)) {
                pointer.lastMoveTime = eventTime;
                pointer.movePoint = point;
                dispatchPointer(MotionEvent.ACTION_MOVE, pointer);
            }
        }
    }

    /**
     * Handles a down, move or up event of a touch pointer.
     *
     * @param action 0 for down, 1 for up, 2 for move, 3 for cancel
     * @param tp the touch pointer
     */
    public final void dispatchPointer(int action, TouchPointer tp) {
        PointF downPoint = tp.downPoint;
        PointF point;
        if (action == MotionEvent.ACTION_DOWN) {
            point = downPoint;
        } else if (action == MotionEvent.ACTION_MOVE) {
            point = tp.movePoint;
        } else {
            point = tp.upPoint;
        }
        // A coordinate equal to Float.MIN_VALUE is replaced, through resolveKey, with the position
        // the pointer resolves to.
        if (point.x == Float.MIN_VALUE || point.y == Float.MIN_VALUE) {
            tp.resolveKey(point);
        }

        // View coordinates become keyboard coordinates by removing the left padding and narrow
        // offset, and by adding verticalCorrection to y before removing the top padding.
        int keyIndex = findNearestKey(-1, (int) point.x - this.paddingLeft - this.phoneNarrowMode, null,
                (int) point.y + this.verticalCorrection - this.paddingTop);
        Keyboard.Key nearestKey = null;
        if (keyIndex >= 0 && keyIndex < this.keys.length) {
            nearestKey = this.keys[keyIndex];
        }

        // A new pointer going down while a sym pad item is selected is ignored and records no down
        // key.
        if (action == MotionEvent.ACTION_DOWN && isSwipingSymPad()) {
            return;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            tp.downKey = nearestKey;
        } else if (action == MotionEvent.ACTION_UP) {
            tp.upKey = nearestKey;
        } else {
            tp.moveKey = nearestKey;
        }
        // From here the pointer's down key decides the path: swiping keys are handled in this
        // block, all others below.
        Keyboard.Key swipingKey = tp.downKey;
        LicenseStateMachine licenseState = this.licenseState;
        Handler keyHandler = this.keyHandler;
        if (swipingKey instanceof Keyboard.SwipingKey) {
            boolean symPadShown = isSwipingSymPad();
            if (action != MotionEvent.ACTION_DOWN) {
                // On up, a selected sym pad item is committed only by the pointer that opened the
                // pad. Without the pad or a popup, the key is sent with the swipe code minus 1 as
                // index, or defaultKey minus 1 when there was no swipe, so a top-right drag sends
                // index 1.
                if (action == MotionEvent.ACTION_UP) {
                    cancelRepeat();
                    if (symPadShown) {
                        if (tp != this.lastTouchPointer) {
                            return;
                        }
                        commitSwipe();
                    } else {
                        setPressedKey(null, 0);
                    }
                    if (!symPadShown && !isPopupShowing()) {
                        int swipeCode = this.swipeDirection(action, tp);
                        if (swipeCode == 0) {
                            postKeyEvent(swipingKey, ((Keyboard.SwipingKey) swipingKey).defaultKey - 1, -1, -1);
                        } else {
                            postKeyEvent(swipingKey, swipeCode - 1, -1, -1);
                        }
                    }
                    this.invalidateKey(swipingKey);
                    this.pressedKey = null;
                    this.swipeMode = 0;
                    return;
                }
                // Cancel releases everything for this key; other actions besides down, move and up
                // do nothing.
                if (action != MotionEvent.ACTION_MOVE) {
                    if (action != MotionEvent.ACTION_CANCEL) {
                        return;
                    }
                    cancelRepeat();
                    dismissPopup();
                    this.setPressedKey(null, 0);
                    this.invalidateKey(swipingKey);
                    this.pressedKey = null;
                    this.pressing = false;
                    this.swipeMode = 0;
                    return;
                }
            } else {
                // A down presses the key, tells the listener and starts the 390 ms long-press
                // timer.
                this.pressedKey = swipingKey;
                this.pressing = true;
                actionListener.onPress(swipingKey.codes[0]);
                this.swipeMode = 0;
                keyHandler.sendMessageDelayed(keyHandler.obtainMessage(KEY_MSG_DETECT_POPUP), 390L);
            }
            // Down and move events
            if (symPadShown && licenseState.getState() != LicenseStateMachine.State.FREE) {
                if (tp == this.lastTouchPointer) {
                    PointF position = tp.movePoint;
                    showSymPad((int) position.x, (int) position.y);
                }
            } else {
                int swipeCode = this.swipeDirection(action, tp);
                if (swipeCode != 0) {
                    if (swipeCode != tp.swipeCode) {
                        tp.swipeCode = swipeCode;
                        this.setPressedKey(swipingKey, swipeCode);
                    }
                    this.swipeMode = swipeCode;
                    // A swipe cancels the long press detection.
                    keyHandler.removeMessages(KEY_MSG_DETECT_POPUP);
                    return;
                }
                int defaultKey = ((Keyboard.SwipingKey) swipingKey).defaultKey;
                if (defaultKey != tp.swipeCode) {
                    tp.swipeCode = defaultKey;
                    this.setPressedKey(swipingKey, defaultKey);
                }
                // Back from a swipe, so the long press detection starts again.
                if (this.swipeMode != 0) {
                    this.swipeMode = 0;
                    keyHandler.removeMessages(KEY_MSG_DETECT_POPUP);
                    keyHandler.sendMessageDelayed(keyHandler.obtainMessage(KEY_MSG_DETECT_POPUP), 390L);
                }
            }
            return;
        }

        // While a swiping key is held, events of other keys are ignored.
        if (this.pressing) {
            return;
        }
        final PointF pointHolder = this.tempPoint;
        final SparseArray<TouchPointer> pointers = this.pointers;
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                this.pressedKey = swipingKey;
                if (this.repeatingKey != null) {
                    keyHandler.removeMessages(KEY_MSG_REPEAT);
                    this.repeatingKey = null;
                    this.repeatDelay = 120;
                }
                // Pointers that went down earlier are sent as soon as another one goes down.
                if (triggerStrategy == TriggerStrategy.DOWN_TO_SEND_OTHER && tp.order > 0) {
                    // Each earlier pointer is resolved and its key sent at once, then removed, so
                    // its own later up finds no record and sends nothing. Only pointers with a
                    // lower order qualify.
                    ArrayList<Integer> list = new ArrayList<>();
                    for (int ix = 0, length = pointers.size(); ix < length; ix++) {
                        int key = pointers.keyAt(ix);
                        if (pointers.get(key).order < tp.order) {
                            list.add(key);
                        }
                    }
                    for (Integer k : list) {
                        TouchPointer tpi = pointers.get(k);
                        if (tpi != null) {
                            postKeyEvent(tpi.resolveKey(pointHolder), 0, (int) pointHolder.x, (int) pointHolder.y);
                            pointers.delete(tpi.pointerId);
                        }
                    }
                }

                int code;
                if (swipingKey != null) {
                    code = swipingKey.codes[0];
                } else {
                    code = 0;
                }
                this.actionListener.onPress(code);

                // Repeatable keys are sent once on down, then by KEY_MSG_REPEAT after 410 ms and
                // at repeatDelay intervals; the up branch skips them.
                if (swipingKey != null && swipingKey.repeatable) {
                    this.repeatingKey = swipingKey;
                    keyHandler.sendMessageDelayed(keyHandler.obtainMessage(KEY_MSG_REPEAT), 410L);
                    Keyboard.Key k = this.repeatingKey;
                    if (k != null) {
                        postKeyEvent(k, 0, k.x, k.y);
                    }
                }

                // Detect long press
                if (this.pressedKey != null) {
                    keyHandler.sendMessageDelayed(keyHandler.obtainMessage(KEY_MSG_DETECT_POPUP), 390L);
                }

                // The key with code -2 opens the sym pad at the touch point unless the license is
                // FREE, and this pointer alone steers it; the key is not shown as pressed.
                if (code == -2 && licenseState.getState() != LicenseStateMachine.State.FREE) {
                    this.setPressedKey(null, 0);
                    this.lastTouchPointer = tp;
                    this.showSymPad((int) downPoint.x, (int) downPoint.y);
                    return;
                }
                this.setPressedKey(swipingKey, 0);
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // A move onto another key stops any repeat and restarts the long-press timer for
                // the new key.
                Keyboard.Key key2 = tp.moveKey;
                if (this.pressedKey != key2) {
                    this.pressedKey = key2;
                    cancelRepeat();
                    if (key2 != null) {
                        keyHandler.sendMessageDelayed(keyHandler.obtainMessage(KEY_MSG_DETECT_POPUP), 390L);
                    }
                }
                // Without a sym pad selection, or when FREE, the pressed look follows the finger;
                // otherwise the opening pointer steers the pad.
                if (!isSwipingSymPad() || licenseState.getState() == LicenseStateMachine.State.FREE) {
                    this.setPressedKey(key2, 0);
                    return;
                }
                if (tp == this.lastTouchPointer) {
                    PointF position = tp.movePoint;
                    this.showSymPad((int) position.x, (int) position.y);
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                cancelRepeat();
                boolean symPadShown = isSwipingSymPad();
                // Only the opening pointer commits the pad, and state -989 in sym pad mode keeps
                // it open; other pointers leave the pad alone.
                if (symPadShown) {
                    if (tp == this.lastTouchPointer) {
                        boolean keepOpen = this.symPadView.getSympadSwipingState() == -989
                                && ZhuYinIME.getInstance().isSymPadMode();
                        this.previewText.clearPreviewText();
                        this.commitSwipe();
                        if (!keepOpen) {
                            this.hideSymPad();
                        }
                        this.setPressedKey(null, 0);
                    }
                } else {
                    this.setPressedKey(null, 0);
                }

                // The key sent comes from resolveKey, which picks the down, move or up key by
                // timing; repeatable keys are not sent here.
                if (!symPadShown && !isPopupShowing()) {
                    Keyboard.Key key = tp.resolveKey(pointHolder);
                    if (key != null && !key.repeatable) {
                        postKeyEvent(key, 0, (int) pointHolder.x, (int) pointHolder.y);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL:
                cancelRepeat();
                dismissPopup();
                setPressedKey(null, 0);
                if (this.pressedKey != null) {
                    this.invalidateKey(this.pressedKey);
                    this.pressedKey = null;
                }
                pointers.clear();
                break;

            default:
                break;
        }
    }

    /**
     * When detectAndroidTv reports true, selects the first key containing the point (x, 5), a
     * point in the keyboard's top band; otherwise does nothing.
     */
    public final void selectKeyForPosition(final int aXPosition) {
        ZhuYinIME ime = ZhuYinIME.getInstance();
        if (!ime.detectAndroidTv()) {
            return;
        }
        final Keyboard.Key[] keys = this.keys;
        for (int i = 0; i < keys.length; i++) {
            if (keys[i].isInside(aXPosition, 5)) {
                this.selectedKeyIndex = i;
                invalidateAll();
                return;
            }
        }
    }

    public void setDefaultKeyTextColor(int color) {
        defaultTextColor = color;
    }

    /**
     * A color of 0 is ignored. The tone drawables get an SRC_IN filter in the new color, so
     * setKeyBackground must have loaded them already.
     */
    public void setKeyTextColorByRGBValue(int color) {
        if (color == 0)
            return;
        this.keyTextColor = color;
        PorterDuffColorFilter filter = new PorterDuffColorFilter(this.keyTextColor, PorterDuff.Mode.SRC_IN);
        this.tone2Drawable.setColorFilter(filter);
        this.tone3Drawable.setColorFilter(filter);
        this.tone4Drawable.setColorFilter(filter);
        this.tone5Drawable.setColorFilter(filter);
    }

    /**
     * Same as the method above but from a color resource; resource id 0 is ignored.
     */
    public void setKeyTextColorByResId(int resId) {
        if (resId == 0)
            return;

        this.keyTextColor = this.getContext().getColor(resId);
        PorterDuffColorFilter filter = new PorterDuffColorFilter(this.keyTextColor, PorterDuff.Mode.SRC_IN);
        this.tone2Drawable.setColorFilter(filter);
        this.tone3Drawable.setColorFilter(filter);
        this.tone4Drawable.setColorFilter(filter);
        this.tone5Drawable.setColorFilter(filter);
    }

    /**
     * The keyboard must not be null. State is reset first so no press or popup from the old
     * keyboard survives, and layout is requested because the measured size depends on the
     * keyboard.
     */
    public void setKeyboard(Keyboard keyboard) {
        resetState();
        this.keyboard = keyboard;
        ArrayList<Keyboard.Key> keyList = keyboard.keys;
        this.keys = keyList.toArray(new Keyboard.Key[0]);
        requestLayout();
        // The bitmap is re-created on the next draw, in case the new keyboard has a different size.
        this.bitmapDirty = true;
        invalidateAll();

        // Calculate the (squared) 1.4 times average key distance.
        final Keyboard.Key[] keys = this.keys;
        if (keys != null) {
            int dist = 0;
            int dimX = keys.length;
            for (Keyboard.Key key : keys) {
                dist += Math.min(key.width, key.height) + key.gap;
            }
            // With 40 keys whose shorter side is 100 and gap 10, the sum is 4400, the average 4400
            // * 1.4 / 40 = 154 and the threshold 23716. A negative sum, as from int overflow, or
            // an empty key array leaves the previous threshold.
            if (dist >= 0 && dimX != 0) {
                int average = (int) (dist * 1.4f / dimX);
                proximityThreshold = average * average;
            }
        }
        // Cached popups belong to keys of the old keyboard, so they are dropped along with any
        // DPAD selection; the sym pad scale is reset to full.
        popupCache.clear();
        pendingKeyIndex = -1;
        selectedKeyIndex = -1;
        if (symPadView != null) {
            symPadView.setAnimatingScale(1.0f);
        }
    }

    public void setOnKeyboardActionListener(OnKeyboardActionListener listener) {
        actionListener = listener;
    }

    public void setPhoneKeyboard(Keyboard kb) {
        this.phoneKeyboard = kb;
    }

    /**
     * Any mode above 0 also turns on narrow mode, in which onMeasure takes the given width and
     * drawKeys skips its width check.
     */
    public void setPhoneKeyboardNarrowMode(int mode) {
        this.phoneNarrowMode = mode;
        this.narrowMode = mode > 0;
    }

    public void setPreviewEnabled(boolean previewEnabled) {
        this.previewEnabled = previewEnabled;
    }

    public void setProximityCorrectionEnabled(boolean enabled) {
        this.proximityCorrection = enabled;
    }

    /**
     * Takes a color resource id, 0 meaning no shadow, and repaints every key.
     */
    public void setShadowColor(int color) {
        shadowColor = color == 0 ? 0 : getContext().getColor(color);
        invalidateAll();
    }

    /**
     * Returns true when no key can be selected by DPAD; resets an invalid selection to the first key.
     */
    public final boolean hasNoSelectableKeys() {
        ZhuYinIME ime = ZhuYinIME.getInstance();
        if (!ime.detectAndroidTv()) {
            return true;
        }

        final Keyboard.Key[] keys = this.keys;
        if (keys != null && keys.length != 0) {
            if (selectedKeyIndex != -1 && this.selectedKeyIndex < keys.length) {
                return false;
            }
            this.selectedKeyIndex = 0;
        }
        return true;
    }

    /**
     * Dismisses the popup keyboard.
     *
     * @return true if a popup was shown
     */
    public final boolean dismissPopup() {
        PopupView popup = this.popupView;
        if (popup != null && popup.isAnchorShown()) {
            this.popupView.dismiss();
            this.invalidateAll();
            return true;
        }
        return false;
    }

    /**
     * Cancels the scale animation, clears the pad, sets its swiping state to -1 and returns focus
     * mode to 0; returns true only if the pad was showing.
     */
    public final boolean hideSymPad() {
        SymPadViewContainer container = this.symPadContainer;
        if (container != null && container.showing) {
            ValueAnimator animator = this.animator;
            if (animator != null) {
                try {
                    animator.cancel();
                } catch (Exception e) {
                    Log.e("KeyboardView", "Cannot cancel animation", e);
                }
            }
            container.clearCanvas();
            this.symPadView.setSympadSwipingState(-1);
            ZhuYinIME.getInstance().setFocusMode(0);
            return true;
        }
        return false;
    }

    /**
     * Marks the whole view to be repainted.
     */
    public final void invalidateAll() {
        int viewWidth = this.getWidth();
        int viewHeight = this.getHeight();
        this.dirtyRect.union(0, 0, viewWidth, viewHeight);
        this.needsRedraw = true;
        invalidate();
    }

    /**
     * @return true if a popup keyboard is displayed.
     */
    public final boolean isPopupShowing() {
        PopupView popup = this.popupView;
        return popup != null && popup.isAnchorShown();
    }

    /**
     * True while the sym pad has a selected item; views without a sym pad, such as popup views,
     * always get false.
     */
    public final boolean isSwipingSymPad() {
        SymPadView symPadView = this.symPadView;
        return (symPadView != null && symPadView.selectedIndex != -1);
    }

    /**
     * Probes 6 px below the selected key's bottom at its horizontal center; from the bottom row no
     * key holds the point and the selection stays.
     */
    public final void moveSelectionDown() {
        if (hasNoSelectableKeys()) {
            return;
        }
        if (isPopupShowing()) {
            this.popupKeyboardView.moveSelectionDown();
            return;
        }
        final Keyboard.Key[] keys = this.keys;
        final Keyboard.Key k = keys[selectedKeyIndex];
        int aXPosition = k.x + k.width / 2;
        int aYPosition = k.y + k.height + 6;
        for (int i = 0; i < keys.length; i++) {
            if (keys[i].isInside(aXPosition, aYPosition)) {
                this.selectedKeyIndex = i;
                invalidateAll();
                return;
            }
        }
    }

    /**
     * Keeps up to four recent touch samples in parallel arrays; a time of 0 marks the first unused
     * slot.
     */
    public static class SwipeTracker {
        public float velocityX;
        public float velocityY;
        public final float[] xs = new float[4];
        public final float[] ys = new float[4];
        public final long[] times = new long[4];

        private SwipeTracker() {
        }

        /**
         * Appends a sample after dropping every sample more than 200 ms older than it, or the
         * oldest one when all four slots are in use and recent. With times 100, 150, 400 and a new
         * sample at 420, the first two are older than 220 and dropped, leaving 400, 420. With
         * times 10, 20, 30, 40 and a new one at 50, slot 0 is dropped and the new sample goes
         * last.
         */
        public final void addMovement(float x, float y, long time) {
            final int MAX_SWIPE = 4;
            int oldestIdx = -1;
            int i = 0;
            for (; i < MAX_SWIPE; i++) {
                if (this.times[i] == 0) {
                    break;
                } else if (this.times[i] < time - 200) {    // older than 200 ms
                    oldestIdx = i;
                }
            }
            if (i == MAX_SWIPE && oldestIdx < 0) {
                oldestIdx = 0;
            }
            if (oldestIdx == i) {
                oldestIdx--;
            }

            if (oldestIdx >= 0) {
                // remove all outdated
                int fromIndex = oldestIdx + 1;
                int length = MAX_SWIPE - 1 - oldestIdx;
                System.arraycopy(xs, fromIndex, xs, 0, length);
                System.arraycopy(ys, fromIndex, ys, 0, length);
                System.arraycopy(times, fromIndex, times, 0, length);
                i -= fromIndex;
            }
            xs[i] = x;
            ys[i] = y;
            times[i] = time;
            if (++i < MAX_SWIPE) {
                times[i] = 0;
            }
        }
    }

    /**
     * One pointer's touch from down to up: its positions, times and the key under it at each
     * phase. Equality and hash use only pointerId.
     */
    public static class TouchPointer {
        public int order;  // order in which the pointer went down
        public long lastMoveTime;
        public PointF movePoint;
        public long upTime;
        public PointF upPoint;
        public Keyboard.Key downKey;
        public Keyboard.Key moveKey;
        public Keyboard.Key upKey;
        /**
         * Starts at -1, below every code swipeDirection returns, so the first swipe event on a
         * swiping key always updates the pressed key.
         */
        public int swipeCode = -1;
        public final int pointerId;
        public final long downTime;
        public final PointF downPoint;

        public TouchPointer(int id, long downTime, float x, float y) {
            this.pointerId = id;
            this.downTime = downTime;
            this.downPoint = new PointF(x, y);
        }

        /**
         * Returns the key this pointer stands for, and stores its position in outPoint.
         */
        public final Keyboard.Key resolveKey(PointF outPoint) {
            final long duration = 140;
            PointF up = this.upPoint;
            PointF down = this.downPoint;
            if (up != null && up.x != Float.MIN_VALUE && up.y != Float.MIN_VALUE) {
                if (this.upTime - this.downTime < duration) {
                    outPoint.set(down);
                    return this.downKey;
                } else if (this.lastMoveTime > 0 && this.movePoint != null) {
                    if (this.upTime - this.lastMoveTime < duration) {
                        outPoint.set(this.movePoint);
                        return this.moveKey;
                    } else {
                        outPoint.set(up);
                        return this.upKey;
                    }
                } else {
                    outPoint.set(up);
                    return this.upKey;
                }
            } else if (this.movePoint != null) {
                outPoint.set(this.movePoint);
                return this.moveKey;
            }
            outPoint.set(down);
            return this.downKey;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null || getClass() != obj.getClass()) return false;
            TouchPointer that = (TouchPointer) obj;
            return this.pointerId == that.pointerId;
        }

        @Override
        public final int hashCode() {
            return Objects.hash(pointerId);
        }

        @Override
        public final String toString() {
            String s;
            String str2;
            String str3;
            StringBuilder append = new StringBuilder().append("{").append("id=").append(pointerId).append(", ")
                    .append("down=").append(downPoint);
            if (movePoint != null) {
                s = ", move=" + movePoint;
            } else {
                s = "";
            }
            StringBuilder append2 = append.append(s);
            if (upPoint != null) {
                str2 = ", up=" + upPoint;
            } else {
                str2 = "";
            }
            StringBuilder append3 = append2.append(str2).append("}, ");
            if (downKey == null) {
                str3 = "downKey null, ";
            } else {
                str3 = "";
            }
            StringBuilder append4 = append3.append(str3);
            if (moveKey == null) {
                s = "moveKey null, ";
            } else {
                s = "";
            }
            StringBuilder append5 = append4.append(s);
            if (upKey == null) {
                str2 = "upKey null, ";
            } else {
                str2 = "";
            }
            return append5.append(str2).toString();
        }
    }

    /**
     * With UP_THEN_SEND each pointer's key is sent only on its own up; DOWN_TO_SEND_OTHER also
     * sends the keys of earlier pointers as soon as another pointer goes down.
     */
    public enum TriggerStrategy {
        UP_THEN_SEND,
        DOWN_TO_SEND_OTHER
    }
}
