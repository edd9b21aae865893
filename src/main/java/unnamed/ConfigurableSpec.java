/*
 * Marker interface that adds no members to Kotlin's FunctionBase contract.
 */
package unnamed;

import kotlin.jvm.internal.FunctionBase;

public interface ConfigurableSpec extends FunctionBase {
}
