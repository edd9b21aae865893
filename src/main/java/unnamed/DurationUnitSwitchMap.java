/*
 * Builds a table, indexed by DurationUnit ordinal, that gives each of the seven listed units a
 * case number from 1 to 7, e.g. MICROSECONDS gets 1 and DAYS gets 7.
 */
package unnamed;

import kotlin.time.DurationUnit;

public abstract class DurationUnitSwitchMap {
    public static final int[] $SwitchMap$kotlin$time$DurationUnit;

    static {
        // Slots for units not listed below stay 0, and each separate try lets a NoSuchFieldError
        // for one missing constant skip only its own entry.
        int[] map = new int[DurationUnit.values().length];
        try {
            map[DurationUnit.MICROSECONDS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[DurationUnit.NANOSECONDS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[DurationUnit.MILLISECONDS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[DurationUnit.SECONDS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[DurationUnit.MINUTES.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[DurationUnit.HOURS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[DurationUnit.DAYS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$kotlin$time$DurationUnit = map;
    }
}
