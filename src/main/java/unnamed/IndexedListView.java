/*
 * A random-access raw List that adds sliceFrom(int) and an isImmutable() flag.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface IndexedListView extends List, RandomAccess {
	IndexedListView sliceFrom(int n);

	boolean isImmutable();
}
