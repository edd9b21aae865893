/*
 * Function carrying a mode, a schema generation context and an untyped argument whose type depends
 * on the mode. Mode 0 treats the argument as a JsonUnwrappedDefinitionProvider and the input as
 * the member being inspected. The other modes flip the roles, treating the input as the callable
 * and the argument as its data: a PropertyDefinitionResolver with a MemberScope, or a BiFunction
 * with a TypeScope.
 */
package unnamed;

import com.fasterxml.classmate.members.ResolvedMember;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.github.victools.jsonschema.generator.AnnotationHelper;
import com.github.victools.jsonschema.generator.MemberScope;
import com.github.victools.jsonschema.generator.TypeScope;
import com.github.victools.jsonschema.generator.impl.SchemaGenerationContextImpl;
import com.github.victools.jsonschema.module.jackson.JsonUnwrappedDefinitionProvider;

import java.util.function.BiFunction;
import java.util.function.Function;

public final class SchemaPropertyFunction implements Function {
    public final int mode;
    /**
     * Cast differently in each branch, so it must match the mode or apply throws
     * ClassCastException.
     */
    public final Object argument;
    public final SchemaGenerationContextImpl context;

    public SchemaPropertyFunction(Object obj, SchemaGenerationContextImpl schemaGenerationContextImpl, int i) {
        this.mode = i;
        this.argument = obj;
        this.context = schemaGenerationContextImpl;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int i = this.mode;
        SchemaGenerationContextImpl ctx = this.context;
        Object arg = this.argument;
        switch (i) {
            case 0:
                JsonUnwrappedDefinitionProvider instance = (JsonUnwrappedDefinitionProvider) arg;
                // The same member goes both to AnnotationHelper.a and into the mapper, so the
                // mapper works on the member that was filtered.
                ResolvedMember member = (ResolvedMember) obj;
                return AnnotationHelper.a(member, JsonUnwrapped.class).filter(new PredicateSwitch(23)).map(new UnwrappedDefinitionMapper(instance, ctx, member));
            case 1:
                MemberScope memberScope = (MemberScope) arg;
                return ((PropertyDefinitionResolver) obj).resolveProperty(memberScope, ctx);
            // Any mode other than 0 and 1 applies the BiFunction to the TypeScope and the context.
            default:
                TypeScope typeScope = (TypeScope) arg;
                return ((BiFunction) obj).apply(typeScope, ctx);
        }
    }
}
