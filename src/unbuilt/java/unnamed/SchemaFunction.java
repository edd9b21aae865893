/*
 * Wraps one of four schema-generation steps as a Function bound to a victools
 * SchemaGenerationContextImpl, with the constructor's type choosing the step. Type 0 turns a
 * string into a reference node, types 1 and 2 hand a field or method scope to the context, and any
 * other type resolves a ResolvedType. The input is cast to the class each step expects, so a wrong
 * kind throws ClassCastException.
 */
package unnamed;

import com.fasterxml.classmate.ResolvedType;
import com.github.victools.jsonschema.generator.FieldScope;
import com.github.victools.jsonschema.generator.MethodScope;
import com.github.victools.jsonschema.generator.SchemaKeyword;
import com.github.victools.jsonschema.generator.impl.SchemaGenerationContextImpl;
import com.github.victools.jsonschema.generator.impl.SchemaGeneratorConfigImpl;

import java.util.function.Function;

public final class SchemaFunction implements Function {
    public final int type;
    public final SchemaGenerationContextImpl schemaGenContext;

    public SchemaFunction(SchemaGenerationContextImpl schemaGenContext, int i) {
        this.type = i;
        this.schemaGenContext = schemaGenContext;
    }

    @Override
    public final Object apply(Object obj) {
        switch (type) {
            case 0:
                String str = (String) obj;
                // Creates a new Jackson object node through the config and stores the string under
                // the property name the context gives for SchemaKeyword.TAG_REF.
                return ((SchemaGeneratorConfigImpl) schemaGenContext.a).a.createObjectNode().put(schemaGenContext.j(SchemaKeyword.TAG_REF), str);
            case 1:
                {
                    FieldScope field = (FieldScope) obj;
                    GenerationSupport support = SchemaGenerationContextImpl.g;
                    return schemaGenContext.l(field);
                }
            case 2:
                {
                    MethodScope method = (MethodScope) obj;
                    GenerationSupport support = SchemaGenerationContextImpl.g;
                    return schemaGenContext.n(method);
                }
            default:
                ResolvedType resolvedType = (ResolvedType) obj;
                // Any type other than 0, 1 and 2 lands here, including negative values.
                return schemaGenContext.h(resolvedType, null);
        }
    }

}
