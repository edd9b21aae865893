/*
 * Contract for a cache value holder that reports its entry, key, weight and liveness, and can copy
 * itself onto a reference queue.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public interface CacheValueReference {
    LinkedHashEntry getEntry();

    boolean isActive();

    boolean isStale();

    Object get();

    Object getKey();

    int getWeight();

    CacheValueReference copyFor(ReferenceQueue referenceQueue, Object value, LinkedHashEntry linkedHashEntry);

    void setValue(Object value);
}
