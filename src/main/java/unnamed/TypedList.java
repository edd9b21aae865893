/*
 * List of A that also exposes a single A through getItem.
 */
package unnamed;

import java.util.List;

public interface TypedList<A> extends List<A>
{
	A getItem();
}
