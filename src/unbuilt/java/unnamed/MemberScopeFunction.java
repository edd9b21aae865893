/*
 * Applies one of four lookups against a fixed MemberScope, chosen by the mode given at
 * construction; each mode casts the input to a different type, so input and mode must agree.
 */
package unnamed;

import com.github.victools.jsonschema.generator.MemberScope;
import com.github.victools.jsonschema.generator.TypeContext;
import com.github.victools.jsonschema.module.jackson.JsonIdentityReferenceDefinitionProvider;

import java.lang.reflect.Type;
import java.util.List;
import java.util.function.Function;

public final class MemberScopeFunction implements Function {
   // Selects which lookup is done for the member scope.
   public final int switching_field;
   public final MemberScope scope;

   public MemberScopeFunction(MemberScope scope, int switchingField) {
      this.switching_field = switchingField;
      this.scope = scope;
   }

   @Override
   public final Object apply(Object input) {
      switch(this.switching_field) {
      case 0:
         ((JsonIdentityReferenceDefinitionProvider)input).getClass();
         // The input is only cast and null-checked through getClass; the result depends on the
         // scope alone.
         return JsonIdentityReferenceDefinitionProvider.j(this.scope);
      case 1:
         MemberScope booleanScope = this.scope;
         return (Boolean)((ScopedResolver)input).resolve(booleanScope);
      case 2:
         MemberScope listScope = this.scope;
         return (List)((ScopedResolver)input).resolve(listScope);
      default:
         // Modes above 2, and negative ones, land here with a Class input; the empty Type array
         // supplies no type arguments.
         Class type = (Class)input;
         TypeContext context = this.scope.b;
         Type[] typeParameters = new Type[0];
         return context.a.g(type, typeParameters);
      }
   }
}
