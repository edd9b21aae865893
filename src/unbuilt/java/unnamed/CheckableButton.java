/*
 * Checkable control with an id that accepts an internal listener for check-state changes.
 */
package unnamed;

import android.widget.Checkable;

public interface CheckableButton extends Checkable {
    int getId();

    void setInternalOnCheckedChangeListener(CheckedStateListener listener);
}
