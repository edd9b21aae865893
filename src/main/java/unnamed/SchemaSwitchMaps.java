/*
 * Builds two ordinal-to-case tables for switch statements: SchemaVersion maps DRAFT_6 to 1 and
 * DRAFT_7 to 2, and Schema.AdditionalPropertiesValue maps TRUE to 1 and FALSE to 2; unlisted
 * constants keep 0.
 */
package unnamed;

import com.github.victools.jsonschema.generator.SchemaVersion;

import io.swagger.v3.oas.annotations.media.Schema;

public abstract class SchemaSwitchMaps  {

    /**
     * Sized from values() so every ordinal is a valid index; this array is created in its field
     * initializer, before the static block runs.
     */
    public static final int[] $SwitchMap$com$github$victools$jsonschema$generator$SchemaVersion = new int[SchemaVersion.values().length];
    public static final int[] $SwitchMap$io$swagger$v3$oas$annotations$media$Schema$AdditionalPropertiesValue;

    static {
        // A NoSuchFieldError for a missing constant is swallowed, leaving its slot at 0 so a
        // switch falls to its default.
        try {
            $SwitchMap$com$github$victools$jsonschema$generator$SchemaVersion[SchemaVersion.DRAFT_6.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$github$victools$jsonschema$generator$SchemaVersion[SchemaVersion.DRAFT_7.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$swagger$v3$oas$annotations$media$Schema$AdditionalPropertiesValue = new int[Schema.AdditionalPropertiesValue.values().length];
        try {
            $SwitchMap$io$swagger$v3$oas$annotations$media$Schema$AdditionalPropertiesValue[Schema.AdditionalPropertiesValue.TRUE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$swagger$v3$oas$annotations$media$Schema$AdditionalPropertiesValue[Schema.AdditionalPropertiesValue.FALSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }

}
