/*
 * Collects the subtypes declared by a JsonSubTypes annotation on a field or method scope. Each
 * listed entry is mapped through a JacksonTypeFunction bound to the resolver and the scope's a and
 * b. Kind 0 treats the scope as a FieldScope and any other kind as a MethodScope; the two paths
 * are otherwise identical. null is returned when the scope's a is null, when the lookup through
 * resolver.c yields a present value, or when no annotation is found.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.github.victools.jsonschema.generator.FieldScope;
import com.github.victools.jsonschema.generator.MethodScope;
import com.github.victools.jsonschema.generator.TypeScope;
import com.github.victools.jsonschema.module.jackson.JacksonModule;
import com.github.victools.jsonschema.module.jackson.JsonSubTypesResolver;

import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class JsonSubTypesCollector implements SchemaTypeSource {
    public final int kind;
    public final JsonSubTypesResolver resolver;

    public JsonSubTypesCollector(JsonSubTypesResolver resolver, int kind) {
        this.kind = kind;
        this.resolver = resolver;
    }

    @Override
    public final Object collectSubtypes(TypeScope typeScope){
        // JacksonModule.e is read once and passed as the filter for the annotation lookup in both
        // branches.
        ListAnnotationFilter listAnnotationFilter = JacksonModule.e;
        switch(this.kind){
            case 0:
                FieldScope fieldScope = (FieldScope)typeScope;
                if (fieldScope.a != null){
                    // A present result from this lookup takes precedence: the annotation is never
                    // read and null comes back.
                    if (!this.resolver.c.flatMap(new MemberScopeFunction(fieldScope, 0)).isPresent()){
                        JsonSubTypes fieldSubTypes = (JsonSubTypes)fieldScope.d(JsonSubTypes.class, listAnnotationFilter);
                        if (fieldSubTypes != null){
                            // Yields one output entry per annotation entry, in declaration order;
                            // an annotation naming two subtypes gives a two-element list.
                            return Stream.of(fieldSubTypes.value()).map(new JacksonTypeFunction(this.resolver, fieldScope.a, fieldScope.b)).collect(Collectors.toList());
                        }
                        return null;
                    }
                    return null;
                }
                else{
                    return null;
                }
            // Any kind other than 0 casts to MethodScope, so passing a FieldScope with such a kind
            // throws ClassCastException.
            default:
                MethodScope methodScope = (MethodScope)typeScope;
                if (methodScope.a != null){
                    if (!this.resolver.c.flatMap(new MemberScopeFunction(methodScope, 0)).isPresent()){
                        JsonSubTypes methodSubTypes = (JsonSubTypes)methodScope.d(JsonSubTypes.class, listAnnotationFilter);
                        if (methodSubTypes != null){
                            return Stream.of(methodSubTypes.value()).map(new JacksonTypeFunction(this.resolver, methodScope.a, methodScope.b)).collect(Collectors.toList());
                        }
                        return null;
                    }
                    return null;
                }
                return null;
        }
    }
}
