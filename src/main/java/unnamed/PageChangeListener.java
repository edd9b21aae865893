package unnamed;

import androidx.viewpager.widget.ViewPager;

/**
 * The emoji keyboard's listener on its tab strip, which hands on the pager's page changes.
 */
public interface PageChangeListener extends ViewPager.OnPageChangeListener {
}
