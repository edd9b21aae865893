/*
 * Callbacks reporting an int value that is selected, removed, or scaled by a factor.
 */
package unnamed;

public interface IntValueListener {
    void onSelected(int value);

    void onRemoved(int value);

    void onScaled(int value, float scale);
}
