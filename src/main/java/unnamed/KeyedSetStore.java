/*
 * Store exposing key, value and entry sets plus lookup and iteration by key.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public interface KeyedSetStore {
    Set keys();

    Set values();

    Set entries();

    Object lookup(Object key);

    Iterator iteratorFor(Object key);
}
