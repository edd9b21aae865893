/*
 * Maps each kotlin DurationUnit ordinal to a fixed case number from 1 to 7, for switch statements
 * over that enum.
 */
package unnamed;

import kotlin.time.DurationUnit;

public abstract class DurationUnitOrdinals {
    /**
     * Indexed by ordinal(); a unit with no entry stays 0. For example, DAYS maps to 1 and
     * MICROSECONDS to 7.
     */
    public static final int[] $SwitchMap$kotlin$time$DurationUnit;

    static {
        int[] nArray = new int[DurationUnit.values().length];
        // Each store is guarded so that a constant missing from the runtime enum is skipped
        // instead of failing class initialization.
        try {
            nArray[DurationUnit.DAYS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            nArray[DurationUnit.HOURS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            nArray[DurationUnit.MINUTES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            nArray[DurationUnit.SECONDS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            nArray[DurationUnit.MILLISECONDS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            nArray[DurationUnit.NANOSECONDS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            nArray[DurationUnit.MICROSECONDS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$kotlin$time$DurationUnit = nArray;
    }
}
