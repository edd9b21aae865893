/*
 * Consumer whose action is fixed by kind at construction, with first and second as captured
 * arguments. Kind 0 builds a dash-separated string from phonetic engine output. Kind 1 writes a
 * reference under the TAG_REF keyword of a schema node. Every other kind records the consumed
 * value as a map key, with second as the mapped value.
 */
package unnamed;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.github.victools.jsonschema.generator.SchemaBuilder;
import com.github.victools.jsonschema.generator.SchemaKeyword;
import com.github.victools.jsonschema.generator.impl.DefinitionKey;
import com.github.victools.jsonschema.generator.impl.SchemaGeneratorConfigImpl;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import org.apache.commons.codec.language.bm.PhoneticEngine;

public final class DispatchingConsumer implements Consumer {
    public final int kind;
    /**
     * The type of first and second depends on kind; a mismatch shows up only as a
     * ClassCastException when accept runs.
     */
    public final Object first;
    public final Object second;

    public DispatchingConsumer(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0: {
                PhoneticEngine engine = (PhoneticEngine) this.first;
                StringBuilder builder = (StringBuilder) this.second;
                String apostrophe = (String) value;
                EnumMap languages = PhoneticEngine.f;
                // Each call adds '-' before the engine's output, so three calls leave three
                // dash-prefixed parts in the shared builder.
                String tag = engine.b(apostrophe);
                builder.append("-").append(tag);
                return;
            }
            case 1: {
                SchemaBuilder builder = (SchemaBuilder) this.first;
                String ref = (String) this.second;
                ObjectNode node = (ObjectNode) value;
                GeneratorConfig config = builder.a;
                // The property name comes from TAG_REF resolved against the config's b field, so
                // the key written can differ between configs; put replaces any value already
                // stored under it.
                String tagRef = SchemaKeyword.TAG_REF.a(((SchemaGeneratorConfigImpl) config).b);
                node.put(tagRef, ref);
                return;
            }
            case 2: {
                Map<DefinitionKey, String> defs = (LinkedHashMap<DefinitionKey, String>) this.first;
                String typeName = (String) this.second;
                DefinitionKey key = (DefinitionKey) value;
                // Maps each consumed key to the same type name. A repeated key keeps its insertion
                // position in the LinkedHashMap but takes the latest name.
                defs.put(key, typeName);
                return;
            }
            case 3: {
                HashMap<SchemaKeyword, ModuleBiFunction> handlers = (HashMap<SchemaKeyword, ModuleBiFunction>) this.first;
                ModuleBiFunction handler = (ModuleBiFunction) this.second;
                SchemaKeyword keyword = (SchemaKeyword) value;
                // Kinds 3 and 4 behave the same, as do 5 and default: second is registered under
                // the consumed keyword, and a later registration for the same keyword replaces the
                // earlier one.
                handlers.put(keyword, handler);
                return;
            }
            case 4: {
                HashMap<SchemaKeyword, ModuleBiFunction> handlers = (HashMap<SchemaKeyword, ModuleBiFunction>) this.first;
                ModuleBiFunction handler = (ModuleBiFunction) this.second;
                SchemaKeyword keyword = (SchemaKeyword) value;
                handlers.put(keyword, handler);
                return;
            }
            case 5: {
                HashMap<SchemaKeyword, SchemaCombiner> combiners = (HashMap<SchemaKeyword, SchemaCombiner>) this.first;
                SchemaCombiner combiner = (SchemaCombiner) this.second;
                SchemaKeyword keyword = (SchemaKeyword) value;
                combiners.put(keyword, combiner);
                return;
            }
            // Any kind other than 0 to 5 lands here, negatives included.
            default: {
                HashMap<SchemaKeyword, SchemaCombiner> combiners = (HashMap<SchemaKeyword, SchemaCombiner>) this.first;
                SchemaCombiner combiner = (SchemaCombiner) this.second;
                SchemaKeyword keyword = (SchemaKeyword) value;
                combiners.put(keyword, combiner);
                return;
            }
        }
    }
}
