/*
 * IntFunction that maps a parameter index to the resolved argument type of one ResolvedMethod.
 */
package unnamed;

import com.fasterxml.classmate.ResolvedType;
import com.fasterxml.classmate.members.ResolvedMethod;

import java.util.function.IntFunction;

public final class ParamTypeLookup implements IntFunction {
    public final ResolvedMethod method;

    public ParamTypeLookup(ResolvedMethod method) {
        this.method = method;
    }

    @Override
    public final Object apply(int index) {
        // Out-of-range indexes return null rather than throwing; for a two-argument method, 0 and
        // 1 resolve and 2 yields null.
        if (index >= 0) {
            if (index < this.method.getArgumentCount()) {
                return this.method.getArgumentType(index);
            }
        }

        return null;
    }
}
