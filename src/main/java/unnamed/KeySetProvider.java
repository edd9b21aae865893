package unnamed;

import java.util.Set;

/**
 * Several views of a keyed store as raw Sets, plus per-key value and set lookups.
 */
public interface KeySetProvider {
    Set getKeys();
    
    Set getValues();
    
    Set getEntries();
    
    Set getNames();
    
    Object getValueFor(Object key);

    Set getSnapshot();

    Set getRemovedKeys();

    Set getSetFor(Object key);
}
