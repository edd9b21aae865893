/*
 * Iterator with an extra readByte method yielding a primitive byte.
 */
package unnamed;

import java.util.Iterator;

public interface PrimitiveByteIterator extends Iterator {
    byte readByte();
}
