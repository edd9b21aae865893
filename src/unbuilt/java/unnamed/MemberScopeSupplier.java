package unnamed;

import com.github.victools.jsonschema.generator.MemberScope;

import java.util.function.Supplier;

public final class MemberScopeSupplier implements Supplier {
    public final int kind;
    public final MemberScope scope;

    public MemberScopeSupplier(MemberScope scope, int kind) {
        this.kind = kind;
        this.scope = scope;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        MemberScope scope = this.scope;
        // Kind 0 calls scope.b() and any other kind calls scope.g(). The call is deferred, so it
        // runs again on every get().
        switch (kind) {
            case 0:
                return scope.b();
            default:
                return scope.g();
        }
    }
}
