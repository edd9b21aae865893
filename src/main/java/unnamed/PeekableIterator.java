/*
 * An Iterator extension that adds a peek method returning an Object.
 */
package unnamed;

import java.util.Iterator;

public interface PeekableIterator extends Iterator {
    Object peek();
}
