package unnamed;

import java.util.List;
import java.util.RandomAccess;

/**
 * A random-access raw List that can return the sublist starting at a given index.
 */
public interface ReadOnlyList extends List, RandomAccess {
    ReadOnlyList sublistFrom(int fromIndex);
}
