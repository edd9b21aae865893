/*
 * Collection extended with entry and key set views, element counts and int-keyed add and set
 * calls; equals and hashCode are redeclared for implementers.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public interface IndexedCollection extends Collection {

    Set entrySet();

    @Override
    boolean equals(Object obj);

    @Override
    int hashCode();

    Set multimapKeys();

    boolean setIfPresent(int keyIndex, Object e);

    int add(int key, Object e);

    int count(Object e);

    int count(int key, Object e);

    int occurrencesOf(Object e);
}
