/*
 * A subtype of java.util.function.Function that adds no methods of its own.
 */
package unnamed;

import java.util.function.Function;

public interface ValueFunction extends Function {
}
