/*
 * Marker interface that adds no members to Kotlin's FunctionBase.
 */
package unnamed;

import kotlin.jvm.internal.FunctionBase;

public interface Cancellable2 extends FunctionBase {
}
