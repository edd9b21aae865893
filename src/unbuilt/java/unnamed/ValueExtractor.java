/*
 * Implements one Function whose behavior is picked by the kind fixed at construction, and apply
 * switches on it to run one of thirty small conversions. Cases cover field reads and tone choices
 * on DynamicScheme, name cleanup for schema definitions, Map.Entry and JsonNode unpacking, fresh
 * collections, and option and schema-version lookups. Each case casts its input to the type it
 * expects, so input of another type throws ClassCastException.
 */
package unnamed;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.introspect.AnnotatedMethod;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;
import com.github.victools.jsonschema.generator.MemberScope;
import com.github.victools.jsonschema.generator.Option;
import com.github.victools.jsonschema.generator.SchemaKeyword;
import com.github.victools.jsonschema.generator.SchemaVersion;
import com.github.victools.jsonschema.generator.impl.DefinitionKey;
import com.github.victools.jsonschema.generator.impl.SchemaGenerationContextImpl;
import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.StreamSupport;

import org.apache.commons.codec.language.bm.Rule;

public final class ValueExtractor implements Function {
    public final int kind;

    public ValueExtractor(int i) {
        this.kind = i;
    }

    /**
     * The obj argument is not stored, and only the kind affects behavior.
     */
    public ValueExtractor(Object obj, int i) {
        this.kind = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        boolean useHighTone = false;
        switch (this.kind) {
            case 0:
                return ((DynamicScheme) obj).i;
            case 1:
                // For example, a scheme whose c is false gives 80.0, and one whose c is true gives
                // 30.0.
                if (!((DynamicScheme) obj).c) {
                    useHighTone = true;
                }
                return Double.valueOf(useHighTone ? 80.0d : 30.0d);
            case 2:
                return ((DynamicScheme) obj).j;
            case 3:
                // Uses the same test as kind 1, but the tone when c is false is 90.0.
                if (!((DynamicScheme) obj).c) {
                    useHighTone = true;
                }
                return Double.valueOf(useHighTone ? 90.0d : 30.0d);
            case 4:
                return ((DynamicScheme) obj).e;
            case 5:
                DynamicScheme dynamicScheme = (DynamicScheme) obj;
                // Picks surface_bright when c is true and surface_dim otherwise, and each call
                // builds a new DynamicColor.
                return dynamicScheme.c
                        ? new DynamicColor("surface_bright", new SchemePropertyMapper(11), new SchemePropertyMapper(12), true, null, null, null, null)
                        : new DynamicColor("surface_dim", new SchemeAttributeMapper(17), new SchemeAttributeMapper(18), true, null, null, null, null);
            case 6:
                return ((AnnotatedMethod) obj).getFullName();
            case 7:
                return ((Rule.Phoneme) obj).a;
            case 8:
                return ((MemberScope) obj).i();
            case 9:
                // Reading the static field makes sure Rule is initialized.
                RulePattern rulePattern = Rule.e;
                return new ArrayList();
            case 10:
                // Kinds 10, 13 and 25 return their input unchanged but throw ClassCastException on
                // a wrong type.
                return (DefinitionKey) obj;
            case 11:
                // Order matters: "[]" is rewritten before the final filter, which would otherwise
                // drop the brackets. For example, "Map<String,int[]>" becomes
                // "Map_String.int..._", and "Outer$Inner" becomes "Outer-Inner".
                return ((String) obj).replaceAll("\\$", "-").replaceAll("\\[\\]", "...").replaceAll("[<>]", "_").replaceAll(",", ".").replaceAll("[^a-zA-Z0-9\\.\\-_]+", "");
            case 12:
                // Keeps $, *, parentheses and commas, so "Map<String,int[]>" becomes
                // "Map(String,int*)".
                return ((String) obj).replaceAll("\\[\\]", "*").replaceAll("<", "(").replaceAll(">", ")").replaceAll("[^a-zA-Z0-9\\.\\-_\\$\\*\\(\\),]+", "");
            case 13:
                return (String) obj;
            case 14:
                return (String) ((Map.Entry) obj).getKey();
            case 15:
                return (ObjectNode) ObjectNode.class.cast((JsonNode) obj);
            case 16:
                return (List) ((Map.Entry) obj).getValue();
            case 17:
                // The method reference yields an Iterable whose iterator() calls fields() again,
                // and the false flag makes the stream sequential.
                return StreamSupport.stream(((Iterable<Map.Entry<String, JsonNode>>) ((ObjectNode) obj)::fields).spliterator(), false);
            case 18:
                return (JsonNode) ((Map.Entry) obj).getValue();
            case 19:
                // Each call returns a new empty set, so callers never share an instance.
                return new LinkedHashSet();
            case 20:
                return new TextNode((String) obj);
            case 21:
                return ((SchemaKeyword) ((Map.Entry) obj).getValue()).c.stream();
            case 22:
                return ((SchemaKeyword.SchemaType) obj).a;
            case 23:
                // Reading the static field makes sure SchemaGenerationContextImpl is initialized.
                SchemaContextHolder contextHolder = SchemaGenerationContextImpl.g;
                return new ArrayList();
            case 24:
                return ((JsonNode) obj).textValue();
            case 25:
                return (Option) obj;
            case 26:
                Map.Entry entry = (Map.Entry) obj;
                Option option = (Option) entry.getKey();
                // A true entry value selects option.a and false selects option.b. A null supplier
                // returns null without calling anything.
                Supplier supplier = ((Boolean) entry.getValue()).booleanValue() ? option.a : option.b;
                return supplier == null ? null : (NullableHolder) supplier.get();
            case 27:
                return ((List) obj).stream();
            case 28:
                return ((SchemaVersion) obj).a;
            default:
                SchemaKeyword keyword = SchemaKeyword.TAG_SCHEMA;
                // Only DRAFT_6 and DRAFT_7 get "definitions", and every other version, including
                // null, gets "$defs".
                return ((SchemaVersion) obj) == SchemaVersion.DRAFT_6 || ((SchemaVersion) obj) == SchemaVersion.DRAFT_7 ? "definitions" : "$defs";
        }
    }
}
