/*
 * Maps each FieldType ordinal to a small case number (MESSAGE 1, GROUP 2, MESSAGE_LIST 3,
 * GROUP_LIST 4) so that a switch can branch on an int. Every other ordinal stays 0, which reaches
 * a switch's default branch.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.FieldType;

/**
 * Ordinal lookup table for switches over FieldType.
 */
public abstract class FieldTypeOrdinalMap {
    /**
     * Sized from the enum at run time, so every ordinal is a valid index.
     */
    public static final int[] $SwitchMap$com$google$crypto$tink$shaded$protobuf$FieldType = new int[FieldType.values().length];

    static {
        // Each NoSuchFieldError catch lets initialization go on if the enum present at run time
        // lacks that constant.
        try {
            $SwitchMap$com$google$crypto$tink$shaded$protobuf$FieldType[FieldType.MESSAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$crypto$tink$shaded$protobuf$FieldType[FieldType.GROUP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$crypto$tink$shaded$protobuf$FieldType[FieldType.MESSAGE_LIST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$crypto$tink$shaded$protobuf$FieldType[FieldType.GROUP_LIST.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
