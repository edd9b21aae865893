/*
 * Maps each NetworkType ordinal to a case number from 1 to 5 (NOT_REQUIRED, CONNECTED, UNMETERED,
 * NOT_ROAMING, METERED) so that a switch can branch on an int. Constants not listed keep 0 and
 * reach a switch's default branch.
 */
package unnamed;

import androidx.work.NetworkType;

/**
 * Ordinal lookup table for switches over NetworkType.
 */
public abstract class NetworkTypeOrdinalMap {
    /**
     * Sized from the enum at run time, so any ordinal is in range.
     */
    public static final int[] $SwitchMap$androidx$work$NetworkType = new int[NetworkType.values().length];

    static {
        // Catching NoSuchFieldError keeps initialization going if a listed constant is absent at
        // run time.
        try {
            $SwitchMap$androidx$work$NetworkType[NetworkType.NOT_REQUIRED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$androidx$work$NetworkType[NetworkType.CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$androidx$work$NetworkType[NetworkType.UNMETERED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$androidx$work$NetworkType[NetworkType.NOT_ROAMING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$androidx$work$NetworkType[NetworkType.METERED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
