/*
 * Consumer for JSON schema nodes whose action depends on kind. Kind 0 forwards each node, together
 * with the stored name and key and a generation context, to JsonUnwrappedDefinitionProvider.i. Any
 * other kind looks inside the node's object field called name. For each property whose key field
 * names a known sub-schema in a map, it removes the fields that equal that sub-schema's values.
 * The if, then and else keywords are resolved for the configured schema version and are kept
 * together whenever any of them differs.
 */
package unnamed;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.github.victools.jsonschema.generator.SchemaKeyword;
import com.github.victools.jsonschema.generator.SchemaVersion;
import com.github.victools.jsonschema.generator.impl.SchemaCleanUpUtils;
import com.github.victools.jsonschema.generator.impl.SchemaGenerationContextImpl;
import com.github.victools.jsonschema.generator.impl.SchemaGeneratorConfigImpl;
import com.github.victools.jsonschema.generator.impl.Util;
import com.github.victools.jsonschema.module.jackson.JsonUnwrappedDefinitionProvider;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.function.Consumer;

public final class JsonSchemaCleanUpConsumer implements Consumer {
    public final int kind;
    /**
     * The context and extra fields are untyped because their meaning follows kind: for kind 0 they
     * hold a provider and a generation context, and for other kinds a SchemaCleanUpUtils and a
     * HashMap from identifier text to a property map.
     */
    public final Object context;
    public final String name;
    public final String key;
    public final Object extra;

    public JsonSchemaCleanUpConsumer(Object context, String name, String key, Object extra, int kind) {
        this.kind = kind;
        this.context = context;
        this.name = name;
        this.key = key;
        this.extra = extra;
    }

    @Override
    public void accept(Object object) {
        switch (kind) {
            case 0:
                JsonUnwrappedDefinitionProvider provider = (JsonUnwrappedDefinitionProvider) this.context;
                SchemaGenerationContextImpl context = (SchemaGenerationContextImpl) this.extra;
                provider.i((JsonNode) object, name, key, context);
                return;
            default:
                // Drops properties that repeat the known sub-schema, unless if/then/else differ from it.
                SchemaCleanUpUtils utils = (SchemaCleanUpUtils) this.context;
                HashMap byIdentifier = (HashMap) this.extra;
                // When the field is absent, get returns null, and when it is not an object, for
                // example an array, nothing is changed.
                JsonNode definition = ((ObjectNode) object).get(name);
                if (definition != null && definition.isObject()) {
                    // elements() walks the values of the definition object, which are the property
                    // schemas, not their names.
                    Iterator<JsonNode> propertiesIterator = definition.elements();
                    while (propertiesIterator.hasNext()) {
                        JsonNode property = propertiesIterator.next();
                        JsonNode identifier = property.get(key);
                        // A property is changed only if it has the key field, is an ObjectNode,
                        // and its identifier text is a key in the map; all other properties are
                        // left as they are.
                        if (identifier != null
                                && property instanceof ObjectNode
                                && byIdentifier.containsKey(identifier.asText())) {
                            ObjectNode wrappedProp = (ObjectNode) property;
                            Map knownSubProps = (Map) byIdentifier.get(identifier.asText());
                            HashSet keysToKeep = new HashSet();
                            GeneratorContext generatorContext = utils.a;
                            SchemaKeyword keyword = SchemaKeyword.TAG_IF;
                            // Keyword names depend on the schema version taken from the generator
                            // config, so the if, then and else names are looked up per version
                            // rather than fixed.
                            SchemaVersion schemaVersion = ((SchemaGeneratorConfigImpl) generatorContext).b;
                            String ifProperty = keyword.a(schemaVersion);
                            String thenProperty = SchemaKeyword.TAG_THEN.a(schemaVersion);
                            String elseProperty = SchemaKeyword.TAG_ELSE.a(schemaVersion);
                            JsonNode ifPropertyInDefinition = wrappedProp.get(ifProperty);
                            Object ifPropertyInKnownProps = knownSubProps.get(ifProperty);
                            JsonNode thenPropertyInDefinition = wrappedProp.get(thenProperty);
                            Object thenPropertyInKnownProps = knownSubProps.get(thenProperty);
                            JsonNode elsePropertyInDefinition = wrappedProp.get(elseProperty);
                            Object elsePropertyInKnownProps = knownSubProps.get(elseProperty);
                            // If Util.a reports false for any of the three pairs, all three names
                            // are protected: when if matches but then differs, the matching if is
                            // still kept alongside then and else.
                            if (!Util.a(ifPropertyInDefinition, ifPropertyInKnownProps)
                                    || !Util.a(thenPropertyInDefinition, thenPropertyInKnownProps)
                                    || !Util.a(elsePropertyInDefinition, elsePropertyInKnownProps)) {
                                keysToKeep.add(ifProperty);
                                keysToKeep.add(thenProperty);
                                keysToKeep.add(elseProperty);
                            }
                            // Fields are removed through the iterator, which is how a field can be
                            // dropped while the walk over the fields continues.
                            Iterator<Map.Entry<String, JsonNode>> fieldsIterator = wrappedProp.fields();
                            while (fieldsIterator.hasNext()) {
                                Map.Entry<String, JsonNode> possiblyDuplicatedProperty = fieldsIterator.next();
                                String name = (String) possiblyDuplicatedProperty.getKey();
                                if (!keysToKeep.contains(name)) {
                                    JsonNode val = (JsonNode) possiblyDuplicatedProperty.getValue();
                                    Object referenceVal = knownSubProps.get(name);
                                    // A field with no counterpart in the map compares against null
                                    // and is kept. For example,
                                    // {"type":"string","description":"x"} checked against known
                                    // {"type":"string"} loses type and keeps description.
                                    if (val.equals(referenceVal)) {
                                        fieldsIterator.remove();
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
                return;
        }
    }
}
