/*
 * Combines a list of schema nodes and a map for victools' JSON schema clean-up, choosing the step
 * by the integer kind fixed at construction. Kinds 1, 2 and 4 delegate straight to
 * SchemaCleanUpUtils. Kinds 0 and 3 return a deferred SchemaCleanUpSupplier under conditions.
 * Every other kind intersects lists derived from each node.
 */
package unnamed;

import com.fasterxml.jackson.databind.JsonNode;
import com.github.victools.jsonschema.generator.SchemaVersion;
import com.github.victools.jsonschema.generator.impl.SchemaCleanUpUtils;
import com.github.victools.jsonschema.generator.impl.SchemaGeneratorConfigImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiFunction;
import java.util.function.Supplier;

public final class SchemaCombiner implements BiFunction {
    public final int kind;

    public final SchemaCleanUpUtils utils;

    public SchemaCombiner(final SchemaCleanUpUtils utils, final int kind) {

        this.kind = kind;
        this.utils = utils;
    }

    @Override
    public final Object apply(Object first, Object second) {

        final int kind = this.kind;
        final SchemaCleanUpUtils utils = this.utils;
        // Both casts run before the switch, so every kind needs a List first and a Map second,
        // even though only kind 4 passes the map on.
        final List list = (List) first;
        final Map map = (Map) second;

        switch (kind) {
            case 0:
                // An empty list passes allMatch, so it also yields a supplier here.
                if (list.stream().allMatch(new SchemaPredicate(6)) == true) {
                    return new SchemaCleanUpSupplier(utils, list, 1);
                } else {
                    return null;
                }
            case 1:
                return utils.f(list);
            case 2:
                return utils.e(list);
            case 3:
                final SchemaVersion schemaVersion = ((SchemaGeneratorConfigImpl) utils.a).b;
                // Only drafts 6 and 7 try e first and, when it returns null, fall back to a new
                // supplier built with 0; all other versions go to f.
                if (schemaVersion != SchemaVersion.DRAFT_6 && schemaVersion != SchemaVersion.DRAFT_7) {

                    return utils.f(list);

                } else {

                    return (Supplier) Optional.ofNullable(utils.e(list)).orElseGet(new SchemaCleanUpSupplier(utils, list, 0));
                }
            case 4:
                return utils.g(null, list, map);
            default:
                // Throws on an empty list; the first node's list seeds the intersection, and
                // retainAll below narrows it in place.
                final ArrayList arrayList = SchemaCleanUpUtils.b((JsonNode) list.get(0));

                if (arrayList != null) {

                    final List subList = list.subList(1, list.size());
                    final Iterator iterator = subList.iterator();

                    do {

                        if (iterator.hasNext() == false) {

                            // Example: lists [A, B, C], [B, C] and [C] narrow to [C], giving a
                            // SchemaScopeSupplier. A single node whose list is already empty skips
                            // retainAll and reaches the SchemaListSupplier branch.
                            return arrayList.size() == 1 ? new SchemaScopeSupplier(arrayList, 8) : new SchemaListSupplier(3, utils, arrayList);
                        }

                        final ArrayList arrayList2 = SchemaCleanUpUtils.b((JsonNode) iterator.next());

                        if (arrayList2 == null) {

                            return null;
                        }

                        arrayList.retainAll(arrayList2);

                    } while (!arrayList.isEmpty());
                }
                return null;
        }
    }
}
