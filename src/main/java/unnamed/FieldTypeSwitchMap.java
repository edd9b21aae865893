/*
 * Maps FieldType ordinals to the case numbers 1 to 4 for message, group, message list and group
 * list, and leaves every other field type at 0. Each entry is guarded, so a constant absent at run
 * time is skipped.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.FieldType;

public abstract class FieldTypeSwitchMap {
    public static final int[] $SwitchMap$androidx$datastore$preferences$protobuf$FieldType = new int[FieldType.values().length];

    static {
        try {
            $SwitchMap$androidx$datastore$preferences$protobuf$FieldType[FieldType.MESSAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$datastore$preferences$protobuf$FieldType[FieldType.GROUP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$datastore$preferences$protobuf$FieldType[FieldType.MESSAGE_LIST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$datastore$preferences$protobuf$FieldType[FieldType.GROUP_LIST.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
