/*
 * Contract giving a coroutine NodeList plus a boolean check on whether there are nodes.
 */
package unnamed;

import kotlinx.coroutines.NodeList;

public interface NodeSource {
    NodeList getNodes();

    public boolean hasNodes();
}
