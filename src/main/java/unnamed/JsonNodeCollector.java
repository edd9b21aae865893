/*
 * Flattens JSON nodes into a shared insertion-ordered set: a kind-0 collector walks a node's
 * direct children and adds each one through a kind-1 collector that writes into the same set.
 */
package unnamed;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.LinkedHashSet;
import java.util.function.Consumer;

public final class JsonNodeCollector implements Consumer {
    /**
     * 0 means expand the given node's children; any other value adds the node itself.
     */
    public final int kind;
    public final LinkedHashSet set;

    public JsonNodeCollector(LinkedHashSet set, int kind) {
        this.kind = kind;
        this.set = set;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0: {
                JsonNode node = (JsonNode) value;
                LinkedHashSet collected = this.set;
                // Goes only one level deep: the children are added as they are, not expanded
                // further.
                node.forEach(new JsonNodeCollector(collected, 1));
                return;
            }
            default: {
                JsonNode current = (JsonNode) value;
                LinkedHashSet target = this.set;
                target.add(current);
                return;
            }
        }
    }
}
