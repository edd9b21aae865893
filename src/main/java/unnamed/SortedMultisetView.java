/*
 * Declares an ordering by a Comparator, first and last entry access and polling, and bounded or
 * descending views that again return this interface, so a view can be narrowed further.
 */
package unnamed;

import com.google.common.collect.BoundType;

import java.util.Comparator;
import java.util.NavigableSet;
import java.util.Set;

public interface SortedMultisetView extends IndexedCollection {
    Comparator comparator();

    @Override
    Set entrySet();

    CountedElementSource firstEntry();

    SortedMultisetView headMultiset(Object e, BoundType boundType);

    CountedElementSource lastEntry();

    NavigableSet multimapKeys();

    SortedMultisetView tailMultiset(Object e, BoundType boundType);

    CountedElementSource pollFirstEntry();

    CountedElementSource pollLastEntry();

    /**
     * Takes a lower and an upper bound, each with its own BoundType.
     */
    SortedMultisetView subMultiset(Object e, BoundType boundType, Object e2, BoundType boundType2);

    SortedMultisetView descendingMultiset();
}
