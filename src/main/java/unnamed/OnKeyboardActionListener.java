package unnamed;

/**
 * The keyboard's action listener: KeyboardView reports presses, releases, keys and text to it, and
 * its swipes left, up and down.
 */
public interface OnKeyboardActionListener {
    void swipeLeft();

    void swipeUp();

    void swipeDown();

    void onRelease(int i);

    void onKey(int i, int[] values);

    void onText(CharSequence charSequence);

    void onPress(int i);
}
