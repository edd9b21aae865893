/*
 * Iterator of IT that also offers nextEntry, returning a NextItem.
 */
package unnamed;

import java.util.Iterator;

public interface TypedIterator<IT> extends Iterator<IT>
{
    NextItem nextEntry();
}
