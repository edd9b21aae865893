package unnamed;

import java.lang.ref.ReferenceQueue;

public interface ReferenceHolder {
    BaseAdProvider getKeyReference();
    /**
     * Returns a holder tied to the given queue and provider; the interface does not require that
     * holder to be this one.
     */
    ReferenceHolder withQueue(ReferenceQueue referenceQueue, AdConfigProvider adConfigProvider);
    void clear();
    Object get();
}
