/*
 * Multimap-style view of keys mapped to value sets, with per-key lookup, counts, sizes, removal
 * and entry access. The inherited mapToIterable is narrowed here to return a Set.
 */
package unnamed;

import java.util.Set;

public interface SetMultimapView extends ValueIterableProvider {
   Set keySet();

   boolean isEmpty();

   Set getSetFor(Object key);

   @Override
   Set mapToIterable(Object key);

   boolean isMutable();

   int indexOfKey(Object key);

   int countOf(Object key);

   Set removeAllFor(Object key);

   int sizeOf(Object key);

   Set entries();

   Set getMappedSet(Object key);
}
