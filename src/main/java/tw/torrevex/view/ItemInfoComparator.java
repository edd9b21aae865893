/*
 * Comparator for VerticalViewPager item infos, ascending by their position field.
 */
package tw.torrevex.view;

import java.util.Comparator;

// Orders item infos by position.
public final class ItemInfoComparator implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        VerticalViewPager.ItemInfo firstInfo = (VerticalViewPager.ItemInfo) lhs;
        VerticalViewPager.ItemInfo secondInfo = (VerticalViewPager.ItemInfo) rhs;
        int[] orderTable = VerticalViewPager.LAYOUT_ATTRS;
        // Subtracting positions gives the sign: positions 3 and 5 give -2, so position 3 sorts
        // first; positions must be close enough that their difference fits in an int.
        return firstInfo.position - secondInfo.position;
    }
}
