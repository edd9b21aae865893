/*
 * Maps each kotlinx.serialization WriteMode constant (LIST, MAP, POLY_OBJ, OBJ) to case numbers 1
 * to 4 for switch dispatch. The array is filled once at class load, then stored in the static
 * field. Each slot is set in its own try, so a constant missing at run time leaves only that slot
 * at 0.
 */
package unnamed;

import kotlinx.serialization.json.internal.WriteMode;

public abstract class WriteModeSwitchMap {
  public static final int[] $SwitchMap$kotlinx$serialization$json$internal$WriteMode;

  static {
    int[] is = new int[WriteMode.values().length];
    try {
      is[WriteMode.LIST.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      is[WriteMode.MAP.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      is[WriteMode.POLY_OBJ.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      is[WriteMode.OBJ.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$kotlinx$serialization$json$internal$WriteMode = is;
  }
}
