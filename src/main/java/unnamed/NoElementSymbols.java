/*
 * Holds one shared kotlinx coroutine Symbol constant named NO_ELEMENT.
 */
package unnamed;

import kotlinx.coroutines.internal.Symbol;

public abstract class NoElementSymbols {
    public static final Symbol noElement = new Symbol("NO_ELEMENT");
}
