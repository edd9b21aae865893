package unnamed;

import com.github.victools.jsonschema.generator.impl.DefinitionKey;

import java.util.Map;
import java.util.Set;

/**
 * Callback interface for custom generation of type names.
 */
public interface TypeNamer extends ResettableHandler {

    /**
     * Called to determine the name to use for a given type definition.
     *
     * @param key Key identifying the type in question
     * @param context Current JSON Schema generation context
     * @return Name for the type in question
     */
    String resolveName(DefinitionKey key, SchemaContext context);

    /**
     * Adjusts the names of types that got the same name resolved for them.
     * <p>
     * The default implementation appends a running numeric suffix, starting at 1, to each
     * entry's name, e.g. {@code Abc-1}, {@code Abc-2}, {@code Abc-3}.
     *
     * @param namesWithOffsets Mapping of clashing entries to their names, updated in place
     * @param context Current JSON Schema generation context
     */
    default void makeUniqueNames(Map namesWithOffsets, SchemaContext context) {
        int index = 1;
        // Suffixes follow the map's iteration order, so an unordered map may number the same names
        // differently between runs. A lone entry still receives -1.
        for (Map.Entry namesWithOffset : (Set<Map.Entry>) namesWithOffsets.entrySet()) {
            // The map must allow Entry.setValue, or this throws UnsupportedOperationException. A
            // value that is not a String throws ClassCastException.
            namesWithOffset.setValue((String) namesWithOffset.getValue() + "-" + index);
            index++;
        }
    }

    /**
     * Defines a separate name for the {@code null} variant of a custom type.
     * <p>
     * The default implementation appends a static {@code -nullable} suffix.
     *
     * @param key Key identifying the type in question
     * @param name Regular name of the associated type, which is to be adjusted
     * @param context Current JSON Schema generation context
     * @return Name for the nullable variant
     */
    default String makeNullableName(DefinitionKey key, String name, SchemaContext context) {
        // Existing suffixes are not checked, so a second call appends another suffix.
        return StringHelper.concat(name, "-nullable");
    }
}
