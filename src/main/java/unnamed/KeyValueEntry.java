package unnamed;

/**
 * A key-value pair.
 */
public interface KeyValueEntry {

  /** Gets the key stored in this key-value pair. */
  Object getKey();

  /** Gets the fallback value. */
  Object getFallback();

  /** Gets the value associated with this key. */
  Object getValue();
}
