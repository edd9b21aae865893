package unnamed;

import com.fasterxml.classmate.ResolvedType;
import com.github.victools.jsonschema.generator.CustomDefinition;
import com.github.victools.jsonschema.generator.impl.SchemaGenerationContextImpl;

/**
 * Also extends ResettableHandler, so implementations carry that contract as well.
 */
public interface CustomDefinitionProvider extends ResettableHandler {
    /** Supplies a custom schema definition for the given type. */
    CustomDefinition provideDefinition(ResolvedType forType, SchemaGenerationContextImpl context);
}
