/*
 * Exposes a raw Set of keys through its single method.
 */
package unnamed;

import java.util.Set;

public interface KeySetProvider2 {
  public Set getSupportedKeys();
}
