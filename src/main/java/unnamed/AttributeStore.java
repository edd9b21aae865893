/*
 * Contract for reading and writing values by string name; setAttribute takes the value before the
 * name.
 */
package unnamed;

public interface AttributeStore {
  Object getAttribute(String name);

  void setAttribute(Object value, String name);
}
