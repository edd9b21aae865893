/*
 * Declares a listener for scroll progress and for reaching a scroll limit.
 */
package unnamed;

public interface ScrollListener2 {
    void onScrollProgress(int scrollX, int scrollY, int oldScrollX, int oldScrollY);

    void onScrollLimit(int scrollX, int scrollY, int oldScrollX, boolean atLimit);
}
