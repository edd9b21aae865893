package tw.torrevex.view;

import android.content.Context;
import android.widget.ScrollView;

/**
 * A pager that pages vertically; only what the built classes call.
 */
public class VerticalViewPager extends ScrollView {
    public static final int[] ATTRS = {android.R.attr.layout_gravity};
    public static final int[] LAYOUT_ATTRS = {android.R.attr.layout_gravity};

    /** A page and its position. */
    public static class ItemInfo {
        public int position;
    }

    public VerticalViewPager(Context context) {
        super(context);
    }

    /** Ends a scroll that is still settling. */
    public void stopIdle() {
        fling(0);
    }
}
