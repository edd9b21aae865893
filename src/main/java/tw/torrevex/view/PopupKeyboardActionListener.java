/*
 * Relays key events from a popup keyboard to the owning KeyboardView's listener. onKey and onText
 * dismiss the popup right after forwarding, so one selection closes it, while press and release
 * pass through without closing and swipes are ignored.
 */
package tw.torrevex.view;

import unnamed.OnKeyboardActionListener;

class PopupKeyboardActionListener implements OnKeyboardActionListener {
    public final KeyboardView keyboardView;

    PopupKeyboardActionListener(KeyboardView keyboardView) {
        this.keyboardView = keyboardView;
    }

    @Override
    public final void onPress(int n) {
        this.keyboardView.actionListener.onPress(n);
    }

    @Override
    public final void onRelease(int n) {
        this.keyboardView.actionListener.onRelease(n);
    }

    @Override
    public final void onText(CharSequence charSequence) {
        this.keyboardView.actionListener.onText(charSequence);
        this.keyboardView.dismissPopup();
    }

    @Override
    public final void onKey(int n, int[] nArray) {
        this.keyboardView.actionListener.onKey(n, nArray);
        this.keyboardView.dismissPopup();
    }

    @Override
    public final void swipeDown() {
    }

    @Override
    public final void swipeLeft() {
    }

    @Override
    public final void swipeUp() {
    }
}
