/*
 * Applies one of three schema clean-up steps to each JSON node it is given, chosen by kind and
 * using the stored SchemaCleanUpUtils, field name and map. Kind 0 and any value other than 1 call
 * utils.d, differing only in the ObjectNode or JsonNode cast. Kind 1 derives a type list from the
 * map and writes it under the name.
 */
package unnamed;

import com.github.victools.jsonschema.generator.Option;
import com.github.victools.jsonschema.generator.SchemaKeyword;
import com.github.victools.jsonschema.generator.impl.SchemaCleanUpUtils;

public final class SchemaTypeConsumer2 implements java.util.function.Consumer {
    public final int kind;
    public final SchemaCleanUpUtils utils;
    public final java.lang.String name;
    public final java.util.Map map;

    public SchemaTypeConsumer2(SchemaCleanUpUtils utils, java.lang.String name, java.util.Map map, int kind) {
        this.kind = kind;
        this.utils = utils;
        this.name = name;
        this.map = map;
    }

    @Override
    public final void accept(Object t) {
        SchemaCleanUpUtils utils = this.utils;
        java.util.Map map = this.map;
        java.lang.String name = this.name;
        switch (this.kind) {
            case 0:
                utils.d((com.fasterxml.jackson.databind.node.ObjectNode) t, name, map);
                return;
            case 1:
                com.fasterxml.jackson.databind.node.ObjectNode node = (com.fasterxml.jackson.databind.node.ObjectNode) t;
                GeneratorContext generatorContext = utils.a;
                // A node that already has the field gets the immutable empty list, so nothing
                // below runs, the existing value is kept and add is never reached on it; otherwise
                // extracted values are deduplicated then sorted, e.g. b, a, b becomes a, b, before
                // the final mapping.
                java.util.List arrayList = node.has(name) ? java.util.Collections.EMPTY_LIST : (java.util.List) map.entrySet().stream().filter(new FieldPresencePredicate(node, 0)).flatMap(new ValueExtractor(21)).distinct().sorted().map(new ValueExtractor(22)).collect(java.util.stream.Collectors.toList());
                if (!arrayList.isEmpty()) {
                    com.github.victools.jsonschema.generator.Option option = Option.NULLABLE_ALWAYS_AS_ANYOF;
                    // The cast assumes utils.a is a SchemaGeneratorConfigImpl; without
                    // NULLABLE_ALWAYS_AS_ANYOF in its c set, the NULL type value is appended last,
                    // after sorting.
                    if (!((com.github.victools.jsonschema.generator.impl.SchemaGeneratorConfigImpl) generatorContext).c.contains(option)) {
                        arrayList.add(SchemaKeyword.SchemaType.NULL.a);
                    }
                    // One entry is written as a plain string and two or more as an array; e.g. one
                    // type plus the appended NULL gives two entries, so an array.
                    if (arrayList.size() == 1) {
                        node.put(name, (java.lang.String) arrayList.get(0));
                    } else {
                        com.fasterxml.jackson.databind.node.ArrayNode putArray = node.putArray(name);
                        arrayList.forEach(new ArrayAppender(putArray, 2));
                    }
                    if (((com.github.victools.jsonschema.generator.impl.SchemaGeneratorConfigImpl) generatorContext).c.contains(option)) {
                        com.github.victools.jsonschema.generator.impl.SchemaGenerationContextImpl.k(node, generatorContext);
                        return;
                    }
                    return;
                }
                return;
            default:
                utils.d((com.fasterxml.jackson.databind.JsonNode) t, name, map);
                return;
        }
    }
}
