/*
 * A single-method lookup from a String name to an untyped Object result.
 */
package unnamed;

public interface ValueLookup {
  Object lookup(String name);
}
