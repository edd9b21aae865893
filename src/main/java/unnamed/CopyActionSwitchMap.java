/*
 * Builds lookup tables from the ordinals of the Kotlin path-copy enums CopyActionResult and
 * OnErrorResult to dense case numbers starting at 1, filled once in the static initializer. Each
 * store sits in its own try block, so a NoSuchFieldError for a missing constant leaves that slot 0
 * and does not fail class initialization.
 */
package unnamed;

import kotlin.io.path.CopyActionResult;
import kotlin.io.path.OnErrorResult;

public abstract class CopyActionSwitchMap {

    public static final int[] $SwitchMap$kotlin$io$path$CopyActionResult;
    public static final int[] $SwitchMap$kotlin$io$path$OnErrorResult;

    static {
        int[] iArr = new int[CopyActionResult.values().length];
        try {
            iArr[CopyActionResult.CONTINUE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[CopyActionResult.TERMINATE.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[CopyActionResult.SKIP_SUBTREE.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        // Any ordinal not assigned above stays 0.
        $SwitchMap$kotlin$io$path$CopyActionResult = iArr;
        int[] iArr2 = new int[OnErrorResult.values().length];
        try {
            iArr2[OnErrorResult.TERMINATE.ordinal()] = 1;
        } catch (NoSuchFieldError e4) {
        }
        try {
            iArr2[OnErrorResult.SKIP_SUBTREE.ordinal()] = 2;
        } catch (NoSuchFieldError e5) {
        }
        $SwitchMap$kotlin$io$path$OnErrorResult = iArr2;
    }
}
