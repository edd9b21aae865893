/*
 * Receives typed events with payload data and can be reset.
 */
package unnamed;

public interface EventSink {
    void reset();

    void handleEvent(int type, Object data);
}
