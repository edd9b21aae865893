package unnamed;

import kotlin.jvm.internal.FunctionBase;

/**
 * Five-argument function
 */
public interface FiveArgFunction extends FunctionBase {

    /**
     * Call with five arguments.
     *
     * @param arg1 First arg
     * @param arg2 Second arg
     * @param arg3 Third arg
     * @param arg4 Fourth arg
     * @param arg5 Fifth arg
     * @return Returned value
     */
    Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5);
}
