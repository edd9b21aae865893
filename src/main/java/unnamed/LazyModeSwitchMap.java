/*
 * Maps each LazyThreadSafetyMode ordinal to a fixed case number for a switch: SYNCHRONIZED 1,
 * PUBLICATION 2, NONE 3. Any constant missing at run time raises NoSuchFieldError, which is
 * caught, so its entry stays 0.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;

public abstract class LazyModeSwitchMap {
    public static final int[] $SwitchMap$kotlin$LazyThreadSafetyMode;

    static {
        int[] ordinals = new int[LazyThreadSafetyMode.values().length];
        try {
            ordinals[LazyThreadSafetyMode.SYNCHRONIZED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LazyThreadSafetyMode.PUBLICATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LazyThreadSafetyMode.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$kotlin$LazyThreadSafetyMode = ordinals;
    }
}
