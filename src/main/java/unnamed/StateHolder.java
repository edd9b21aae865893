/*
 * Exposes an int-array state with reset, read and a change callback that returns a boolean.
 */
package unnamed;

public interface StateHolder {
   void reset();

   int[] getState();

   boolean onStateChange(int[] state);
}
