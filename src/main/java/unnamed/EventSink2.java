/*
 * Declares a single callback that takes one datatransport Event to send.
 */
package unnamed;

import com.google.android.datatransport.Event;

public interface EventSink2 {
    void send(Event event);
}
