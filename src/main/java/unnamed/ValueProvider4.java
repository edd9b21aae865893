/*
 * Declares a no-argument supplier of an object value.
 */
package unnamed;

public interface ValueProvider4 {
  public Object provide();
}
