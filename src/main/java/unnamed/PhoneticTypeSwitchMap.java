/*
 * Maps each PhoneticType ordinal to a fixed integer, INITIAL 1 through TONE 4, filled once at
 * class initialization so switches use numbers independent of declaration order.
 */
package unnamed;

import tw.torrevex.core.engine.PhoneticType;

public abstract class PhoneticTypeSwitchMap {
    public static final int[] $SwitchMap$tw$torrevex$core$engine$PhoneticType = new int[PhoneticType.values().length];

    static {
        // A missing constant's NoSuchFieldError is caught per entry, leaving that slot at 0
        // without stopping the rest.
        try {
            $SwitchMap$tw$torrevex$core$engine$PhoneticType[PhoneticType.INITIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$tw$torrevex$core$engine$PhoneticType[PhoneticType.MIDDLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$tw$torrevex$core$engine$PhoneticType[PhoneticType.VOWEL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$tw$torrevex$core$engine$PhoneticType[PhoneticType.TONE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
