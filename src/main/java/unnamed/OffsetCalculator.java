/*
 * Computes float offsets of a child view within a parent, one for entering and one for exiting.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface OffsetCalculator {
    public float calculateEnterOffset(ViewGroup viewGroup, View view);

    public float calculateExitOffset(ViewGroup viewGroup, View view);
}
