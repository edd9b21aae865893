/*
 * Adapts a JsonIdentityReferenceDefinitionProvider to the PropertyDefinitionResolver interface for
 * one kind of member, fixed at construction. resolveProperty casts the scope according to that
 * kind and casts the context to SchemaGenerationContextImpl, then returns whatever the provider
 * yields.
 */
package unnamed;

import com.github.victools.jsonschema.generator.CustomPropertyDefinition;
import com.github.victools.jsonschema.generator.FieldScope;
import com.github.victools.jsonschema.generator.MemberScope;
import com.github.victools.jsonschema.generator.MethodScope;
import com.github.victools.jsonschema.generator.impl.SchemaGenerationContextImpl;
import com.github.victools.jsonschema.module.jackson.JsonIdentityReferenceDefinitionProvider;

public final class IdentityReferenceAdapter implements PropertyDefinitionResolver {
   public final int kind;
   public final JsonIdentityReferenceDefinitionProvider provider;

   public IdentityReferenceAdapter(JsonIdentityReferenceDefinitionProvider provider, int kind) {
      this.kind = kind;
      this.provider = provider;
   }

   @Override
   public final CustomPropertyDefinition resolveProperty(MemberScope scope, SchemaContext context) {
      int kind = this.kind;
      JsonIdentityReferenceDefinitionProvider provider = this.provider;
      MemberScope member;
      // Kind 0 means fields and any other value means methods; a scope that does not match, such
      // as a FieldScope with kind 1, throws ClassCastException.
      if (kind != 0) {
         member = (MethodScope)scope;
      } else {
         member = (FieldScope)scope;
      }

      return provider.k(member, (SchemaGenerationContextImpl)context);
   }
}
