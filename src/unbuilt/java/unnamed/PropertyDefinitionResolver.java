/*
 * Builds a custom property definition for a schema member from its MemberScope and a
 * SchemaContext, and inherits the handler contract of ResettableHandler.
 */
package unnamed;

import com.github.victools.jsonschema.generator.CustomPropertyDefinition;
import com.github.victools.jsonschema.generator.MemberScope;

public interface PropertyDefinitionResolver extends ResettableHandler {
  CustomPropertyDefinition resolveProperty(MemberScope scope, SchemaContext context);
}
