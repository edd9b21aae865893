/*
 * Declares an empty marker interface that only inherits Kotlin's FunctionBase contract.
 */
package unnamed;

import kotlin.jvm.internal.FunctionBase;

public interface ExtendedContract2 extends FunctionBase {
}
