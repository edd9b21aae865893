/*
 * Contract for a map-like collection that exposes map, set, key, value and entry views, size,
 * clear and value lookup, and redeclares equals and hashCode.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public interface MapView {
  Map asMap();

  Set asSet();

  void clear();

  boolean containsValue(Object value);

  @Override
  boolean equals(Object obj);

  Set getEntries();

  Map getMappings();

  @Override
  int hashCode();

  Set keys();

  int size();

  Collection values();
}
