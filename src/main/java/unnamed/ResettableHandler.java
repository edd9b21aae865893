/*
 * Offers an optional reset hook whose default does nothing.
 */
package unnamed;

public interface ResettableHandler {
   default void reset() {
   }
}
