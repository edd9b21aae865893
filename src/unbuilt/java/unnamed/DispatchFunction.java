/*
 * Function that evaluates one of twelve small lookups or conversions, chosen by variant, on a
 * stored target and the argument. Most of them serve JSON schema generation with Jackson and
 * victools, and one is a Material color lookup. Most cases use the target as receiver and the
 * argument as input, but variants 9 and 10 invert this, calling the method on the argument with
 * the target as parameter. A target or argument of the wrong type fails with ClassCastException
 * when apply runs, not at construction.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.datatype.jsr310.util.DurationUnitConverter;
import com.github.victools.jsonschema.generator.AnnotationHelper;
import com.github.victools.jsonschema.generator.Option;
import com.github.victools.jsonschema.generator.SchemaBuilder;
import com.github.victools.jsonschema.generator.SchemaKeyword;
import com.github.victools.jsonschema.generator.SchemaVersion;
import com.github.victools.jsonschema.generator.TypeScope;
import com.github.victools.jsonschema.generator.impl.DefinitionKey;
import com.github.victools.jsonschema.module.jackson.JacksonModule;
import com.github.victools.jsonschema.module.jackson.JsonPropertySorter;
import com.google.android.material.color.utilities.Hct;
import com.google.android.material.color.utilities.TemperatureCache;

import java.lang.annotation.Annotation;
import java.time.temporal.TemporalUnit;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

public final class DispatchFunction implements Function {
    public final int variant;
    public final Object target;

    public DispatchFunction(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.variant) {
            // Class.cast returns null for a null argument and throws when the annotation is not of
            // the target class.
            case 0:
                return ((Class) this.target).cast((Annotation) obj);
            case 1:
                return DurationUnitConverter.DurationSerialization.a((TemporalUnit) this.target, (Long) obj);
            case 2:
                return (String) ((Function) this.target).apply((Enum) obj);
            case 3:
                final JacksonModule jacksonModule = (JacksonModule) this.target;
                final Class cls = (Class) obj;
                return jacksonModule.b.getSerializationConfig().introspect(jacksonModule.b.getTypeFactory().constructType(cls));
            // Reads JsonPropertyOrder from the class through AnnotationHelper; when the Optional
            // is empty, or its mapping yields null, the sorter's a field is returned instead.
            case 4:
                JsonPropertySorter jsonPropertySorter = (JsonPropertySorter) this.target;
                return (Boolean) AnnotationHelper.b((Class) obj, JsonPropertyOrder.class).map(new SchemeAttributeMapper(7)).orElse(jsonPropertySorter.a);
            case 5:
                SchemaBuilder schemaBuilder = (SchemaBuilder) this.target;
                DefinitionKey definitionKey = (DefinitionKey) obj;
                return schemaBuilder.e.d(definitionKey, schemaBuilder.c);
            // Looks up the entry's key, not its value; the result is null when the map holds no
            // such key.
            case 6:
                return (SchemaKeyword) ((Map) this.target).get(((Map.Entry) obj).getKey());
            case 7:
                return ((ObjectNode) this.target).get((String) obj);
            case 8:
                boolean contains = ((Set) this.target).contains((Option) obj);
                return Boolean.valueOf(contains);
            case 9:
                return ((ScopedResolver) obj).e((TypeScope) this.target);
            case 10:
                return ((SchemaKeyword) obj).a((SchemaVersion) this.target);
            // Every variant above 10 or below 0 reads the TemperatureCache's d() map and returns
            // the Double stored for the Hct, or null when there is none.
            default:
                return (Double) ((HashMap) ((TemperatureCache) this.target).d()).get((Hct) obj);
        }
    }
}
