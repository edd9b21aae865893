package unnamed;

import androidx.window.core.SpecificationComputer;

public abstract class VerificationModeMapping {
    public static final int[] $SwitchMap$androidx$window$core$SpecificationComputer$VerificationMode;

    static {
        // The array is indexed by ordinal, so the mapping still holds if the enum order changes. A
        // value not listed stays 0.
        int[] modes = new int[SpecificationComputer.VerificationMode.values().length];
        modes[SpecificationComputer.VerificationMode.STRICT.ordinal()] = 1;
        modes[SpecificationComputer.VerificationMode.LOG.ordinal()] = 2;
        modes[SpecificationComputer.VerificationMode.QUIET.ordinal()] = 3;
        $SwitchMap$androidx$window$core$SpecificationComputer$VerificationMode = modes;
    }
}
