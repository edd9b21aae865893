/*
 * Consumer that applies one of seven in-place updates, chosen by variant, to a stored target or to
 * the accepted value. The updates are renaming a map entry's value, merging phonemes into a
 * TreeMap, appending text to a phoneme, recording a DefinitionKey or an ObjectNode, applying a
 * config builder to a NullableHolder, and collecting node text into a HashSet. Nothing is
 * returned, so every effect is a change to the target or the argument.
 */
package unnamed;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.github.victools.jsonschema.generator.SchemaBuilder;
import com.github.victools.jsonschema.generator.SchemaGeneratorConfigBuilder;
import com.github.victools.jsonschema.generator.impl.DefinitionKey;
import com.github.victools.jsonschema.generator.naming.CleanSchemaDefinitionNamingStrategy;

import java.util.EnumMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Consumer;

import org.apache.commons.codec.language.bm.PhoneticEngine;
import org.apache.commons.codec.language.bm.Rule;

public final class MapFillConsumer implements Consumer {
    public final int variant;
    public final Object target;

    public MapFillConsumer(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                CleanSchemaDefinitionNamingStrategy cleanSchemaDefinitionNamingStrategy = (CleanSchemaDefinitionNamingStrategy) this.target;
                Map.Entry entry = (Map.Entry) obj;
                // setValue writes through to the map the entry came from, so the new name replaces
                // the old one without a put.
                entry.setValue((String) cleanSchemaDefinitionNamingStrategy.b.apply((String) entry.getValue()));
                return;
            case 1:
                TreeMap treeMap = (TreeMap) this.target;
                Rule.Phoneme phoneme = (Rule.Phoneme) obj;
                EnumMap engineMap = PhoneticEngine.f;
                // Merge language sets of equal phonemes
                if (treeMap.containsKey(phoneme)) {
                    // Removing first matters: TreeMap.put on a key that compares equal keeps the
                    // old key object, so without the remove the merged phoneme would be stored
                    // only as a value.
                    Rule.Phoneme existing = (Rule.Phoneme) treeMap.remove(phoneme);
                    Rule.Phoneme merged = new Rule.Phoneme(existing.a.toString(), existing.b.e(phoneme.b));
                    treeMap.put(merged, merged);
                    return;
                }
                treeMap.put(phoneme, phoneme);
                return;
            case 2:
                ((Rule.Phoneme) obj).a.append((CharSequence) this.target);
                return;
            // LinkedHashMap keeps the first insertion position, so a repeated key keeps its place
            // and only its value is rewritten.
            case 3:
                ((LinkedHashMap) this.target).put((DefinitionKey) obj, "");
                return;
            case 4:
                SchemaBuilder schemaBuilder = (SchemaBuilder) this.target;
                JsonNode jsonNode = (JsonNode) obj;
                schemaBuilder.d.add((ObjectNode) jsonNode);
                return;
            case 5:
                NullableHolder nullableHolder = (NullableHolder) obj;
                nullableHolder.i((SchemaGeneratorConfigBuilder) this.target);
                return;
            // Any variant above 5 or below 0 lands here; the HashSet drops duplicate texts.
            default:
                ((HashSet) this.target).add(((JsonNode) obj).asText());
                return;
        }
    }
}
