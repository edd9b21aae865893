/*
 * Builds a table once, at class load, from each PreferencesProto.Value.ValueCase ordinal to a
 * fixed case number from 1 to 9. A switch can then branch on mapping[valueCase.ordinal()], so it
 * depends only on this table and not on the enum's declaration order. Any ordinal not assigned
 * below keeps the array default of 0.
 */
package unnamed;

import androidx.datastore.preferences.PreferencesProto;

/** Switch table for {@link PreferencesProto.Value.ValueCase}. */
public abstract class ValueCaseMap {
    /**
     * Indexed by ValueCase.ordinal(). For example, BOOLEAN reads 1, STRING reads 6 and
     * VALUE_NOT_SET reads 9, and any constant not listed below reads 0.
     */
    public static final int[] $SwitchMap$androidx$datastore$preferences$PreferencesProto$Value$ValueCase;

    static {
        // The array is sized from values().length, so every ordinal of the enum present at run
        // time is a valid index, even if that enum has more constants than are listed here.
        int[] mapping = new int[PreferencesProto.Value.ValueCase.values().length];
        // Each assignment has its own try, so a constant that is missing at run time
        // (NoSuchFieldError) skips only its own entry and the rest still fill in.
        try {
            mapping[PreferencesProto.Value.ValueCase.BOOLEAN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PreferencesProto.Value.ValueCase.FLOAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PreferencesProto.Value.ValueCase.DOUBLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PreferencesProto.Value.ValueCase.INTEGER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PreferencesProto.Value.ValueCase.LONG.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PreferencesProto.Value.ValueCase.STRING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PreferencesProto.Value.ValueCase.STRING_SET.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PreferencesProto.Value.ValueCase.BYTES.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PreferencesProto.Value.ValueCase.VALUE_NOT_SET.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        // The public field is assigned only after every entry has been written.
        $SwitchMap$androidx$datastore$preferences$PreferencesProto$Value$ValueCase = mapping;
    }
}
