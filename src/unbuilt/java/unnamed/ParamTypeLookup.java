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
        if (index >= 0) {
            ResolvedType[] paramTypes = this.method.f;
            if (index < paramTypes.length) {
                return paramTypes[index];
            }
        }

        return null;
    }
}
