/*
 * Receives start, reset and stop notifications from whatever drives it.
 */
package unnamed;

public interface ControlListener {
    void start();
    void reset();
    void stop();
}
