package unnamed;

import android.view.MotionEvent;
import android.view.View;

import tw.torrevex.Environment;
import tw.torrevex.view.KeyboardHeightSettingView;

/**
 * Drags the keyboard height pane's bottom splitter, as TouchDispatcher drags the top one: it stays
 * at least the pane's minimum gap below the top splitter and above the keyboard's bottom edge.
 */
public final class SplitterBottomTouchListener implements View.OnTouchListener {
    public final KeyboardHeightSettingView view;
    public final Environment environment;
    /** The keyboard height of the orientation when the pane was built. */
    public final int keyboardHeight;

    public SplitterBottomTouchListener(KeyboardHeightSettingView view, Environment environment, int keyboardHeight) {
        this.view = view;
        this.environment = environment;
        this.keyboardHeight = keyboardHeight;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (view.lastTouchY == -1)
                    view.lastTouchY = (int) event.getRawY() - view.splitterBottomPosition;
                int position = (int) event.getRawY() - view.lastTouchY;
                int maxPosition = environment.getAnchorBottom() - view.minGap;
                view.setSplitterBottomPosition(Math.max(Math.min(position, maxPosition), view.splitterPosition + view.minGap));
                return true;
            case MotionEvent.ACTION_UP:
                view.performClick();
                view.lastTouchY = -1;
                return true;
            case MotionEvent.ACTION_CANCEL:
                view.lastTouchY = -1;
                return true;
            default:
                return false;
        }
    }
}
