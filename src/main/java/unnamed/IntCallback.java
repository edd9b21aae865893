/*
 * Callback contract notified with an integer index through onSelected.
 */
package unnamed;

public interface IntCallback {
    void onSelected(int index);
}
