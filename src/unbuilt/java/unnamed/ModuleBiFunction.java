/*
 * A BiFunction whose apply casts both arguments to the types its kind expects, so wrong types
 * throw ClassCastException. Kinds 0 and 1 run the additional-properties module on a field or
 * method scope, and 2 to 5 build or convert java.time values. Kind 6 and every other kind wrap a
 * qualifying list in a JsonNodeSupplier.
 */
package unnamed;

import com.fasterxml.jackson.datatype.jsr310.deser.InstantDeserializer;
import com.github.victools.jsonschema.generator.FieldScope;
import com.github.victools.jsonschema.generator.MethodScope;
import com.github.victools.jsonschema.generator.impl.SchemaCleanUpUtils;
import com.github.victools.jsonschema.generator.impl.module.AdditionalPropertiesModule;

import java.time.Duration;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.Temporal;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

public final class ModuleBiFunction implements BiFunction {
    public final int kind;

    public ModuleBiFunction(int i) {
        this.kind = i;
    }

    @Override // java.util.function.BiFunction
    public final Object apply(Object mainNode, Object definitions) {
        switch (this.kind) {
            case 0:
                return AdditionalPropertiesModule.a((FieldScope) mainNode, (SchemaContext) definitions);
            case 1:
                return AdditionalPropertiesModule.a((MethodScope) mainNode, (SchemaContext) definitions);
            case 2:
                // Duration.ofSeconds normalizes the nanosecond part, so (5L, 1_500_000_000) gives
                // 6.5 seconds.
                return Duration.ofSeconds(((Long) mainNode).longValue(), ((Integer) definitions).intValue());
            case 3:
                return InstantDeserializer.g((Temporal) mainNode, (ZoneId) definitions);
            case 4:
                // Keeps the same instant and changes only the zone, so the local clock time can
                // shift.
                return ((ZonedDateTime) mainNode).withZoneSameInstant((ZoneId) definitions);
            case 5:
                return InstantDeserializer.a((OffsetDateTime) mainNode, (ZoneId) definitions);
            case 6:
                final List list = (List) mainNode;
                Map map = (Map) definitions;
                // Returns null unless every element passes SchemaPredicate(2). An empty list
                // passes, so it still gets a supplier. The two branches differ only in the flag, 1
                // here and 0 in the default.
                return list.stream().allMatch(new SchemaPredicate(2)) ? new JsonNodeSupplier(list, 1) : null;
            default:
                final List elements = (List) mainNode;
                Map entries = (Map) definitions;
                return elements.stream().allMatch(new SchemaPredicate(2)) ? new JsonNodeSupplier(elements, 0) : null;
        }
    }

    public ModuleBiFunction(SchemaCleanUpUtils utils, int i) {
        this.kind = i;
    }
}
