/*
 * Hides the emoji keyboard's key preview whenever the pager is touched, then returns false so the
 * touch is not consumed and the pager still handles scrolling.
 */
package tw.torrevex.view;

import android.view.MotionEvent;
import android.view.View;

public final class EmojiPagerTouchListener implements View.OnTouchListener {
    public final EmojiKeyboardView.EmojiPagerAdapter pagerAdapter;

    public EmojiPagerTouchListener(EmojiKeyboardView.EmojiPagerAdapter adapter) {
        this.pagerAdapter = adapter;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        pagerAdapter.keyboardView.dismissPreview();
        return false;
    }
}
