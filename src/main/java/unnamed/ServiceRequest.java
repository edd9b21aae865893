/*
 * Marker interface for Kotlin function objects; it adds no methods to FunctionBase.
 */
package unnamed;

import kotlin.jvm.internal.FunctionBase;

public interface ServiceRequest extends FunctionBase {
}
