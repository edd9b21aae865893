package unnamed;

import kotlinx.serialization.json.internal.WriteMode;

/**
 * Ordinal lookup table for switches over {@link WriteMode}.
 */
public abstract class WriteModeSwitchMap2 {
    public static final int[] $SwitchMap$kotlinx$serialization$json$internal$WriteMode;

    static {
        // Filled in a local array and published to the static field only after all entries are
        // set. Modes not listed stay 0.
        int[] table = new int[WriteMode.values().length];
        try {
            table[WriteMode.LIST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[WriteMode.MAP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[WriteMode.POLY_OBJ.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$kotlinx$serialization$json$internal$WriteMode = table;
    }
}
