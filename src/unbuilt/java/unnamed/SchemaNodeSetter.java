/*
 * Writes one named property into a fixed Jackson ObjectNode per call, with kind choosing the form.
 * Kinds 0 and default feed a Set or a List of items into an array property through SchemaWalker;
 * kind 1 sets the property to the first node of a list.
 */
package unnamed;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.github.victools.jsonschema.generator.impl.SchemaGenerationContextImpl;

import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.BiConsumer;

public final class SchemaNodeSetter implements BiConsumer {
    public final int kind;
    public final ObjectNode node;

    public SchemaNodeSetter(ObjectNode objectNode, int i) {
        this.kind = i;
        this.node = objectNode;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ObjectNode objectNode = this.node;
                // withArray reuses the array already stored under this name or adds a new one, so
                // repeated calls for the same name share one array.
                ArrayNode withArray = objectNode.withArray((String) obj);
                Objects.requireNonNull(withArray);
                ((Set) obj2).forEach(new SchemaWalker(withArray, 2));
                break;
            case 1:
                ObjectNode m = this.node;
                String str = (String) obj;
                List list = (List) obj2;
                // Only element 0 is used. An empty list throws IndexOutOfBoundsException, and an
                // existing property of that name is replaced.
                m.set(str, (JsonNode) list.get(0));
                break;
            default:
                ObjectNode objectNode2 = this.node;
                GenerationContextState state = SchemaGenerationContextImpl.g;
                ArrayNode withArray2 = objectNode2.withArray((String) obj);
                Objects.requireNonNull(withArray2);
                ((List) obj2).forEach(new SchemaWalker(withArray2, 2));
                break;
        }
    }
}
