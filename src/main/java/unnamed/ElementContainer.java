/*
 * Adds no members of its own; it only extends Kotlin's FunctionBase type.
 */
package unnamed;

import kotlin.jvm.internal.FunctionBase;

public interface ElementContainer extends FunctionBase {}
