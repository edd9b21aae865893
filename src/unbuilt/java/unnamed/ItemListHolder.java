/*
 * Exposes a list as an ItemSource, keeping the caller's reference without copying it.
 */
package unnamed;

import java.util.List;

public final class ItemListHolder implements ItemSource {

    public final List items;

    public ItemListHolder(List items) {
        super();
        this.items = items;
    }

}
