/*
 * Maps KeyType ordinals to case numbers by fixed index: ordinals 3, 4, 2, 5, 6, 0 and 1 receive 1
 * through 7 in that order.
 */
package unnamed;

/** Switch map from {@link KeyType} values to case numbers. */
public abstract class KeyTypeOrdinalMap {
    /**
     * The length follows a clone of KeyType.VALUES. The writes below need at least seven entries;
     * with fewer, the static initializer throws ArrayIndexOutOfBoundsException, which the
     * NoSuchFieldError catches do not handle.
     */
    public static final int[] SWITCH_MAP = new int[((int[]) KeyType.VALUES.clone()).length];

    static {
        try {
            SWITCH_MAP[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
