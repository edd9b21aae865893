/*
 * Function type with three Object arguments that also extends Kotlin's FunctionBase.
 */
package unnamed;

import kotlin.jvm.internal.FunctionBase;

public interface TriFunction extends FunctionBase {
    Object invoke(Object firstObject, Object secondObject, Object thirdObject);
}
