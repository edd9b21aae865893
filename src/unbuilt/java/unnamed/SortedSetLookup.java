package unnamed;

import java.util.SortedSet;

public interface SortedSetLookup extends KeyedCollection {
    SortedSet getSortedSet(Object key);
    SortedSet get(Object key);
}
