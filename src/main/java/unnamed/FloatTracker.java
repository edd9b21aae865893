/*
 * Contract for offering float values, resetting, and reading the current value.
 */
package unnamed;

public interface FloatTracker {
    boolean accept(float value);

    void reset();

    float current();
}
