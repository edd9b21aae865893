/*
 * List contract marked for fast indexed access that also offers subListFrom an index.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface IndexedList extends List, RandomAccess {
    IndexedList subListFrom(int index);
}
