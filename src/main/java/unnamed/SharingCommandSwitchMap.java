/*
 * Maps each kotlinx SharingCommand constant to a case number by ordinal: START to 1, STOP to 2,
 * STOP_AND_RESET_REPLAY_CACHE to 3.
 */
package unnamed;

import kotlinx.coroutines.flow.SharingCommand;

public abstract class SharingCommandSwitchMap {
    public static final int[] $SwitchMap$kotlinx$coroutines$flow$SharingCommand;

    static {
        int[] iArr = new int[SharingCommand.values().length];
        try {
            iArr[SharingCommand.START.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SharingCommand.STOP.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[SharingCommand.STOP_AND_RESET_REPLAY_CACHE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        // The array is filled in a local first and is assigned to the static field only after
        // every entry is set.
        $SwitchMap$kotlinx$coroutines$flow$SharingCommand = iArr;
    }
}
