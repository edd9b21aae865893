/*
 * Supplies a value computed on each get from a fixed list and a SchemaCleanUpUtils, picked by
 * kind. Kind 0 delegates to utils.f, and any other kind builds a Jackson ArrayNode.
 */
package unnamed;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.github.victools.jsonschema.generator.impl.SchemaCleanUpUtils;
import com.github.victools.jsonschema.generator.impl.SchemaGeneratorConfigImpl;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.function.Supplier;

public final class SchemaCleanUpSupplier implements Supplier {
    public final int kind;
    public final SchemaCleanUpUtils utils;
    public final List items;

    public SchemaCleanUpSupplier(SchemaCleanUpUtils schemaCleanUpUtils, List list, int i) {
        this.kind = i;
        this.utils = schemaCleanUpUtils;
        this.items = list;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                return this.utils.f(this.items);
            default:
                // A LinkedHashSet keeps insertion order and ignores equal additions, so whatever
                // JsonNodeCollector adds reaches the array once each, in first-added order.
                LinkedHashSet linkedHashSet = new LinkedHashSet();
                SchemaCleanUpUtils schemaCleanUpUtils = this.utils;
                this.items.forEach(new JsonNodeCollector(linkedHashSet, 0));
                // utils.a must be a SchemaGeneratorConfigImpl, or the cast throws
                // ClassCastException.
                ArrayNode arrayNode = ((SchemaGeneratorConfigImpl) schemaCleanUpUtils.a).a.createArrayNode();
                // Throws NullPointerException before any element is appended if no array node was
                // created.
                Objects.requireNonNull(arrayNode);
                linkedHashSet.forEach(new ArrayAppender(arrayNode, 3));
                return arrayNode;
        }
    }
}
