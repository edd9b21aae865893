/*
 * Callback that takes one boolean and returns Kotlin's Unit.
 */
package unnamed;

import kotlin.Unit;

public interface UnitCallback {
    Unit invoke(boolean value);
}
