/*
 * Function over a schema context chosen by kind at construction; the generator must be a
 * SchemaGenerationContextImpl or every call throws ClassCastException. Kind 0 passes a FieldScope
 * to i, kind 1 passes a MethodScope to g, and any other kind takes a Map.Entry, ignores its key,
 * and feeds its value as a Type through the context's TypeContext before calling h.
 */
package unnamed;

import com.fasterxml.classmate.ResolvedType;
import com.github.victools.jsonschema.generator.FieldScope;
import com.github.victools.jsonschema.generator.MethodScope;
import com.github.victools.jsonschema.generator.TypeContext;
import com.github.victools.jsonschema.generator.impl.SchemaGenerationContextImpl;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.function.Function;

public final class SchemaGenerationFunction implements Function {
    public final int kind;
    public final SchemaContext generator;

    public SchemaGenerationFunction(SchemaContext generator, int kind) {
        this.kind = kind;
        this.generator = generator;
    }

    @Override
    public final Object apply(Object input) {
        switch (kind) {
            case 0:
                return ((SchemaGenerationContextImpl)generator).i((FieldScope)input);
            case 1:
                return ((SchemaGenerationContextImpl)generator).g((MethodScope)input);
            default:
                Map.Entry entry = (Map.Entry)input;
                TypeContext typeContext = ((SchemaGenerationContextImpl)generator).b;
                // The entry value is cast to Type and passed with an empty Type array; the
                // ResolvedType that comes back is handed to h together with a null Type.
                ResolvedType type = typeContext.a.g((Type)entry.getValue(), new Type[0]);
                return ((SchemaGenerationContextImpl)generator).h(type, (Type)null);
        }
    }
}
