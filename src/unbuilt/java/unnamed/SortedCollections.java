/*
 * Narrows MapView with a sorted key set and a sorted entries map.
 */
package unnamed;

import java.util.SortedMap;
import java.util.SortedSet;

public interface SortedCollections extends MapView {
    SortedSet keys();

    SortedMap getEntries();
}
