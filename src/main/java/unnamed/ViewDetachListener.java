/*
 * Callback invoked without arguments through onDetachedFromWindow.
 */
package unnamed;

public interface ViewDetachListener {
    void onDetachedFromWindow();
}
