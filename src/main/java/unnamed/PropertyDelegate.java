package unnamed;

import kotlin.reflect.KProperty;

/** An interface for property delegates that return a property's value. */
public interface PropertyDelegate {
  /**
   * Retrieves the value of the property.
   *
   * @param thisRef  the instance that holds the property
   * @param property the metadata for the property being accessed
   * @return the value of the property
   */
  Object getValue(Object thisRef, KProperty property);
}
