/*
 * Marker interface adding no members beyond those of Kotlin's FunctionBase.
 */
package unnamed;

import kotlin.jvm.internal.FunctionBase;

public interface QueryableSource extends FunctionBase {

}
