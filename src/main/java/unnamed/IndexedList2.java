/*
 * Raw List that is also RandomAccess, adding subListAt(start) and an isSorted query.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface IndexedList2 extends List, RandomAccess {
  IndexedList2 subListAt(int start);

  boolean isSorted();
}
