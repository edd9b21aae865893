/*
 * Maps each PreferencesProto.Value.ValueCase constant to a fixed case number from 1 to 9, so
 * switch code can branch on the kind of stored preference value. The array is built in a local,
 * filled slot by slot, then assigned to the final static field at class load.
 */
package unnamed;

import androidx.datastore.preferences.PreferencesProto;

public abstract class ValueCaseSwitchMap {
  public static final int[] $SwitchMap$androidx$datastore$preferences$PreferencesProto$Value$ValueCase;

  static {
    // Length follows the enum's value count at run time; any ordinal not assigned below keeps 0.
    int[] is = new int[PreferencesProto.Value.ValueCase.values().length];
    try {
      // A NoSuchFieldError for an absent constant skips just that slot; the remaining tries still
      // run.
      is[PreferencesProto.Value.ValueCase.BOOLEAN.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      is[PreferencesProto.Value.ValueCase.FLOAT.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      is[PreferencesProto.Value.ValueCase.DOUBLE.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      is[PreferencesProto.Value.ValueCase.INTEGER.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      is[PreferencesProto.Value.ValueCase.LONG.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      is[PreferencesProto.Value.ValueCase.STRING.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      is[PreferencesProto.Value.ValueCase.STRING_SET.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      is[PreferencesProto.Value.ValueCase.BYTES.ordinal()] = 8;
    } catch (NoSuchFieldError e) {}
    try {
      // VALUE_NOT_SET gets its own number, 9, so an unset value is told apart from 0, the default
      // of an unfilled slot.
      is[PreferencesProto.Value.ValueCase.VALUE_NOT_SET.ordinal()] = 9;
    } catch (NoSuchFieldError e) {}
    // The field is assigned once, after every try block has run, whatever errors those blocks
    // caught.
    $SwitchMap$androidx$datastore$preferences$PreferencesProto$Value$ValueCase = is;
  }
}
