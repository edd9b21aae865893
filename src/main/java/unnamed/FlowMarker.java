/*
 * Marker interface that adds no members to Kotlin's FunctionBase type.
 */
package unnamed;

import kotlin.jvm.internal.FunctionBase;

public interface FlowMarker extends FunctionBase {
}
