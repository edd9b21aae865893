/*
 * Extends the raw List contract with a view accessor, conversion to a plain List and lookup by
 * index.
 */
package unnamed;

import java.util.List;

public interface ExtendedList extends List {
	ExtendedList getView();

	List asPlainList();

	Object getAt(int index);
}
