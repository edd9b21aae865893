package tw.torrevex;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.InputMethodService;
import android.os.Binder;
import android.os.IBinder;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import tw.torrevex.core.R;
import tw.torrevex.paid.TorrevexIME;
import tw.torrevex.view.CandidateView;
import tw.torrevex.view.Keyboard;
import tw.torrevex.view.KeyboardView;

/**
 * Starts the input method on a text field of a host activity as Android does, and touches its keys
 * and candidates as a finger would.
 */
public class ImeHarness {
    public final EditText field;
    public final InputMethodService ime;
    public final View inputView;

    public ImeHarness(Class<? extends InputMethodService> imeClass, int inputType) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        field = new EditText(host);
        field.setInputType(inputType);
        host.setContentView(field);
        field.requestFocus();
        ime = Robolectric.buildService(imeClass).create().get();
        EditorInfo editorInfo = new EditorInfo();
        InputConnection connection = field.onCreateInputConnection(editorInfo);
        ReflectionHelpers.callInstanceMethod(InputMethodService.class, ime, "doStartInput",
                ClassParameter.from(InputConnection.class, connection),
                ClassParameter.from(EditorInfo.class, editorInfo),
                ClassParameter.from(boolean.class, false));
        inputView = ime.onCreateInputView();
        ime.setInputView(inputView);
        ime.onStartInputView(editorInfo, false);
        // Android gives the input method's window its token and shows it.
        ReflectionHelpers.callInstanceMethod(ime.getWindow(), "setToken", ClassParameter.from(IBinder.class, new Binder()));
        ime.showWindow(true);
        layout(inputView);
    }

    /** TorrevexIME on a plain text field. */
    public ImeHarness() {
        this(TorrevexIME.class, EditorInfo.TYPE_CLASS_TEXT);
    }

    public KeyboardView keyboardView() {
        return inputView.findViewById(R.id.keyboard_view);
    }

    public String text() {
        return field.getText().toString();
    }

    /** Taps each key (by label, or by the character it sends) or else the candidate with that text. */
    public ImeHarness type(String... labels) {
        for (String label : labels) {
            if (!tap(keyboardView(), label) && !tapCandidate(inputView.findViewById(R.id.candidate_view), label))
                throw new AssertionError("no key or candidate " + label);
        }
        return this;
    }

    /** Taps the key whose first code is this one (the function keys have no label). */
    public ImeHarness press(int code) {
        if (!tap(keyboardView(), null, code))
            throw new AssertionError("no key " + code);
        return this;
    }

    /** Touches the key with this label (or that sends this character) at its centre. */
    public static boolean tap(KeyboardView keyboardView, String label) {
        return tap(keyboardView, label, label.length() == 1 ? label.charAt(0) : Integer.MIN_VALUE);
    }

    static boolean tap(KeyboardView keyboardView, String label, int code) {
        for (Keyboard.Key key : keyboardView.getKeyboard().keys) {
            if (label != null && key.text != null && label.contentEquals(key.text) || key.codes != null && key.codes[0] == code) {
                touch(keyboardView, key.x + key.width / 2f + keyboardView.getPaddingLeft() + keyboardView.phoneNarrowMode,
                        key.y + key.height / 2f + keyboardView.getPaddingTop());
                return true;
            }
        }
        return false;
    }

    /** Touches the candidate with this text in the candidate bar. */
    public static boolean tapCandidate(CandidateView candidates, String text) {
        draw(candidates);
        for (int i = 0; i < candidates.itemOffsets.size(); i++) {
            if (text.equals(candidates.candidates.get(i).toString())) {
                touch(candidates, candidates.itemOffsets.get(i) - candidates.scrollX + candidates.itemWidths.get(i) / 2f,
                        candidates.getHeight() / 2f);
                return true;
            }
        }
        return false;
    }

    static void touch(View view, float x, float y) {
        long time = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
            draw(view);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Lets the main looper run (layout included) and draws the input view, as a frame would. */
    public void frame() {
        ShadowLooper.idleMainLooper();
        draw(inputView);
    }

    static void draw(View view) {
        view.draw(new Canvas(Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888)));
    }

    static void layout(View view) {
        int width = view.getResources().getDisplayMetrics().widthPixels;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
