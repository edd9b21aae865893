/*
 * Listener contract extending BaseEventListener with one callback that takes a Drive ChangeEvent.
 */
package unnamed;

import com.google.android.gms.drive.events.ChangeEvent;

public interface ChangeListener extends BaseEventListener {
    void onChange(ChangeEvent changeEvent);
}
