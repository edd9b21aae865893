package unnamed;

import kotlin.jvm.internal.FunctionBase;

/**
 * Function taking exactly seven untyped arguments and returning an untyped result.
 */
public interface SevenArgInvoker extends FunctionBase {

    Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7);
}
