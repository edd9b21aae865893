/*
 * Single-method action whose execute takes no arguments and returns kotlin Unit.
 */
package unnamed;

import kotlin.Unit;

public interface VoidAction {
    Unit execute();
}
