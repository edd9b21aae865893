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
        // Kind 0 calls scope.getSchemaPropertyName() and any other kind calls scope.getDeclaredName().
        // The first works its name out once and hands back the same one on every get(); the second
        // reads the member's own name.
        switch (kind) {
            case 0:
                return scope.getSchemaPropertyName();
            default:
                return scope.getDeclaredName();
        }
    }
}
