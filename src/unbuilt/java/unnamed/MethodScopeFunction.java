/*
 * Function bound to one MethodScope that, by the mode fixed at construction, either wraps a
 * ResolvedField in a new FieldScope or passes a ResolvedType to the scope's m method.
 */
package unnamed;

import com.fasterxml.classmate.ResolvedType;
import com.fasterxml.classmate.members.ResolvedField;
import com.github.victools.jsonschema.generator.FieldScope;
import com.github.victools.jsonschema.generator.MemberScope;
import com.github.victools.jsonschema.generator.MethodScope;
import com.github.victools.jsonschema.generator.TypeContext;

import java.util.function.Function;

public final class MethodScopeFunction implements Function {
    public final int mode;
    public final MethodScope scope;

    public MethodScopeFunction(MethodScope methodScope, int i) {
        this.mode = i;
        this.scope = methodScope;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int i = this.mode;
        MethodScope methodScope = this.scope;
        switch (i) {
            // The new FieldScope shares methodScope.d and methodScope.b with the method scope;
            // getClass makes a null type context throw NullPointerException before construction.
            case 0:
                ResolvedField resolvedField = (ResolvedField) obj;
                TypeContext typeContext = methodScope.b;
                MemberScope.DeclarationDetails declarationDetails = methodScope.d;
                typeContext.getClass();
                return new FieldScope(resolvedField, declarationDetails, null, typeContext);
            // Any mode other than 0 casts the input to ResolvedType, so other inputs throw
            // ClassCastException.
            default:
                return methodScope.m((ResolvedType) obj);
        }
    }
}
