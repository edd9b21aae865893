/*
 * Random-access list that reports whether it can be changed and can produce a mutable copy with a
 * requested capacity.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface ProtoList extends List, RandomAccess {
    boolean isMutable();

    ProtoList mutableCopyWithCapacity(int capacity);
}
