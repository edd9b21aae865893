/*
 * Returns one BigDecimal for a member through Swagger2Module.c, and a kind fixed at construction
 * selects which of four argument sets to use. The kinds differ only in the FilterTargetSet,
 * ConfigPredicate and MemberScopePredicate kinds they pass. All four filter the found value with
 * the stored module and member, map it through FilterTargetSet 19, and return null when nothing is
 * found.
 */
package unnamed;

import com.github.victools.jsonschema.generator.MemberScope;
import com.github.victools.jsonschema.generator.TypeScope;
import com.github.victools.jsonschema.module.swagger2.Swagger2Module;

import java.math.BigDecimal;

public final class Swagger2MinMaxResolver implements ScopedResolver {
    public final int kind;
    public final Swagger2Module module;

    public Swagger2MinMaxResolver(Swagger2Module module, int kind) {
        this.kind = kind;
        this.module = module;
    }

    @Override
    public final Object e(TypeScope scope) {
        int kind = this.kind;
        Swagger2Module module = this.module;
        // The scope must be a MemberScope; any other TypeScope fails here with ClassCastException
        // before kind is looked at.
        MemberScope memberScope = (MemberScope) scope;
        switch (kind) {
            case 0:
                return (BigDecimal) Swagger2Module.c(memberScope, new FilterTargetSet(18), new ConfigPredicate(5)).filter(new MemberScopePredicate(module, memberScope, 4)).map(new FilterTargetSet(19)).orElse(null);
            case 1:
                return (BigDecimal) Swagger2Module.c(memberScope, new FilterTargetSet(18), new ConfigPredicate(11)).filter(new MemberScopePredicate(module, memberScope, 6)).map(new FilterTargetSet(19)).orElse(null);
            case 2:
                return (BigDecimal) Swagger2Module.c(memberScope, new FilterTargetSet(21), new ConfigPredicate(7)).filter(new MemberScopePredicate(module, memberScope, 5)).map(new FilterTargetSet(19)).orElse(null);
            default:
                return (BigDecimal) Swagger2Module.c(memberScope, new FilterTargetSet(21), new ConfigPredicate(13)).filter(new MemberScopePredicate(module, memberScope, 7)).map(new FilterTargetSet(19)).orElse(null);
        }
    }
}
