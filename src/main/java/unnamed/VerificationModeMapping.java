/*
 * Maps each VerificationMode ordinal to a small switch index, and the table is built once at class
 * load.
 */
package unnamed;

import androidx.window.core.VerificationMode;

public abstract class VerificationModeMapping {
    public static final int[] $SwitchMap$androidx$window$core$SpecificationComputer$VerificationMode;

    static {
        // The array is sized to the enum, so any constant not listed below reads 0. For example,
        // index LOG.ordinal() holds 2.
        int[] modes = new int[VerificationMode.values().length];
        modes[VerificationMode.STRICT.ordinal()] = 1;
        modes[VerificationMode.LOG.ordinal()] = 2;
        modes[VerificationMode.QUIET.ordinal()] = 3;
        $SwitchMap$androidx$window$core$SpecificationComputer$VerificationMode = modes;
    }
}
