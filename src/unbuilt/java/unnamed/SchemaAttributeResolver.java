/*
 * Packs many small schema attribute lookups behind one ScopedResolver. The constructor's kind
 * fixes which branch resolve runs, and that branch casts the scope to FieldScope, MethodScope or
 * MemberScope as it needs. The branches draw on Jackson annotations, Swagger 2 lookups through
 * Swagger2Module, the constant-value and enum modules, and generic type resolution. Every branch
 * can return null when its attribute does not apply to the scope.
 */
package unnamed;

import com.fasterxml.classmate.ResolvedType;
import com.fasterxml.jackson.annotation.JsonClassDescription;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyDescription;
import com.github.victools.jsonschema.generator.AnnotationHelper;
import com.github.victools.jsonschema.generator.FieldScope;
import com.github.victools.jsonschema.generator.MemberScope;
import com.github.victools.jsonschema.generator.MethodScope;
import com.github.victools.jsonschema.generator.TypeContext;
import com.github.victools.jsonschema.generator.TypeScope;
import com.github.victools.jsonschema.generator.impl.module.ConstantValueModule;
import com.github.victools.jsonschema.generator.impl.module.EnumModule;
import com.github.victools.jsonschema.module.jackson.JacksonModule;
import com.github.victools.jsonschema.module.swagger2.Swagger2Module;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/** Resolves one schema attribute for a scope; {@code kind} selects which one. */
public final class SchemaAttributeResolver implements ScopedResolver {
    /**
     * The kind must suit the scope type that its branch casts to, or resolve throws
     * ClassCastException. Kinds above 26, and negative kinds, all take the default branch.
     */
    public final int kind;

    public SchemaAttributeResolver(int kind) {
        this.kind = kind;
    }

    public SchemaAttributeResolver(NullableHolder holder, int kind) {
        this.kind = kind;
    }

    @Override
    public final Object resolve(TypeScope scope) {
        switch (kind) {
            // Non-map types give null. Index 1 addresses Map's second type parameter, for example
            // Integer in Map<String, Integer>.
            case 0: {
                // value type of a map
                return Map.class.isAssignableFrom(scope.a.a) ? scope.b.d(scope.a, Map.class, 1) : null;
            }
            case 1: {
                return !scope.a() ? Void.class : null;
            }
            case 2: {
                return ConstantValueModule.a((FieldScope) scope);
            }
            // Reuses the constant lookup from the previous branch. The result is TRUE only when
            // the first constant is null: [null] gives TRUE, [3] gives FALSE, and no list at all
            // gives null. A returned list must be non-empty, since get(0) is read without a size
            // check.
            case 3: {
                List values = ConstantValueModule.a((FieldScope) scope);
                return values != null ? Boolean.valueOf(values.get(0) == null) : null;
            }
            // Methods whose declaring type is Enum itself give FALSE, and every other declaring
            // type gives null.
            case 4: {
                return ((MethodScope) scope).c.a.a == Enum.class ? Boolean.FALSE : null;
            }
            case 5: {
                ResolvedType declaringType = ((MethodScope) scope).c.a;
                // Only when the declaring type is Enum, the first element of declaringType.r() is
                // handed to EnumModule with ConversionFunction kind 15. When r() yields nothing,
                // the result is null.
                if (declaringType.a == Enum.class) {
                    ResolvedType enumType = (ResolvedType) declaringType.r().stream().findFirst().orElse(null);
                    if (enumType != null) {
                        return EnumModule.a(enumType, new ConversionFunction(15));
                    }
                }
                return null;
            }
            case 6: {
                MemberScope memberScope = (MemberScope) scope;
                JsonProperty property = (JsonProperty) memberScope.d(JsonProperty.class, JacksonModule.e);
                if (property != null) {
                    String string = property.value();
                    // A @JsonProperty value is returned only when it is non-empty and differs from
                    // memberScope.g(). An empty value, or one equal to g(), gives null.
                    if (string != null && !string.isEmpty() && !string.equals(memberScope.g())) {
                        return string;
                    }
                }
                return null;
            }
            case 7: {
                // Reads @JsonClassDescription from the scope's raw class and maps it through
                // SchemeAttributeMapper kind 0. When the annotation is absent, the result is null.
                return AnnotationHelper.b(scope.a.a, JsonClassDescription.class).map(new SchemeAttributeMapper(0)).orElse(null);
            }
            case 8: {
                JsonPropertyDescription jsonPropertyDescription = (JsonPropertyDescription) ((MemberScope) scope).e(JsonPropertyDescription.class, TypeContext.f);
                // The member's @JsonPropertyDescription value, or null when that annotation is
                // absent.
                return jsonPropertyDescription != null ? jsonPropertyDescription.value() : null;
            }
            case 9: {
                // This branch for fields, and the next one for methods, return FALSE when t()
                // holds on the scope's type and null otherwise; neither ever returns TRUE.
                return ((FieldScope) scope).a.t() ? Boolean.FALSE : null;
            }
            case 10: {
                return ((MethodScope) scope).a.t() ? Boolean.FALSE : null;
            }
            case 11: {
                FieldScope fieldScope = (FieldScope) scope;
                ResolvedType fieldType = fieldScope.a;
                // Only scopes where a() holds and j() does not are handled. itemType starts as h()
                // of the type, then, if that is null and TypeContext.f accepts the type, falls
                // back to the Iterable type parameter at index 0. The list always has two slots,
                // [itemType, fieldType], and the first may still be null.
                if (fieldScope.a() && !fieldScope.j()) {
                    ResolvedType itemType = null;
                    if (fieldType != null) {
                        itemType = fieldType.h();
                        if (itemType == null && TypeContext.f(fieldType)) {
                            itemType = fieldScope.b.d(fieldType, Iterable.class, 0);
                        }
                    }
                    return Arrays.asList(new ResolvedType[]{itemType, fieldType});
                }
                return null;
            }
            case 12: {
                // Same logic as the field branch above, applied to a method scope and its type.
                MethodScope methodScope = (MethodScope) scope;
                ResolvedType returnType = methodScope.a;
                if (methodScope.a() && !methodScope.j()) {
                    ResolvedType itemType = null;
                    if (returnType != null) {
                        itemType = returnType.h();
                        if (itemType == null && TypeContext.f(returnType)) {
                            itemType = methodScope.b.d(returnType, Iterable.class, 0);
                        }
                    }
                    return Arrays.asList(new ResolvedType[]{itemType, returnType});
                }
                return null;
            }
            case 13: {
                MemberScope memberScope = (MemberScope) scope;
                // Cases 13 onward pass the member scope, together with a FilterTargetSet function
                // and a predicate, to Swagger2Module.c and then unwrap the resulting Optional; an
                // empty Optional gives null.
                return Swagger2Module.c(memberScope, new FilterTargetSet(23), new ConfigPredicate(10)).orElse(null);
            }
            case 14: {
                MemberScope memberScope = (MemberScope) scope;
                return Swagger2Module.c(memberScope, new FilterTargetSet(11), new SchemaPredicate(28)).orElse(null);
            }
            case 15: {
                MemberScope memberScope = (MemberScope) scope;
                return Swagger2Module.c(memberScope, new FilterTargetSet(10), new SchemaPredicate(26)).orElse(null);
            }
            case 16: {
                MemberScope memberScope = (MemberScope) scope;
                return Swagger2Module.c(memberScope, new FilterTargetSet(7), new SchemaPredicate(25)).map(new FilterTargetSet(8)).orElse(null);
            }
            case 17: {
                MemberScope memberScope = (MemberScope) scope;
                // Cases 17 to 19 return null outright when j() holds. Otherwise they map the
                // result of Swagger2Module.b and then filter it, and a value rejected by the
                // filter also gives null.
                return !memberScope.j() ? Swagger2Module.b(memberScope).map(new FilterTargetSet(13)).filter(new ConfigPredicate(0)).orElse(null) : null;
            }
            case 18: {
                MemberScope memberScope = (MemberScope) scope;
                return !memberScope.j() ? Swagger2Module.b(memberScope).map(new FilterTargetSet(28)).filter(new ConfigPredicate(15)).orElse(null) : null;
            }
            case 19: {
                MemberScope memberScope = (MemberScope) scope;
                return !memberScope.j() ? Swagger2Module.b(memberScope).map(new FilterTargetSet(20)).filter(new ConfigPredicate(6)).orElse(null) : null;
            }
            case 20: {
                MemberScope memberScope = (MemberScope) scope;
                return Swagger2Module.c(memberScope, new FilterTargetSet(12), new SchemaPredicate(29)).orElse(null);
            }
            case 21: {
                MemberScope memberScope = (MemberScope) scope;
                return Swagger2Module.c(memberScope, new FilterTargetSet(5), new ConfigPredicate(1)).orElse(null);
            }
            case 22: {
                MemberScope memberScope = (MemberScope) scope;
                return Swagger2Module.c(memberScope, new FilterTargetSet(6), new SchemaPredicate(24)).orElse(null);
            }
            case 23: {
                MemberScope memberScope = (MemberScope) scope;
                // Function.identity() stands where the other branches pass a FilterTargetSet, and
                // the only mapping is done afterwards by FilterTargetSet 22.
                return Swagger2Module.c(memberScope, Function.identity(), new ConfigPredicate(9)).map(new FilterTargetSet(22)).orElse(null);
            }
            case 24: {
                MemberScope memberScope = (MemberScope) scope;
                // Two map steps run in order: first MemberScopeFunction, built with this same
                // member scope and kind 3, then FilterTargetSet 25. An empty result at any step
                // gives null.
                return Swagger2Module.c(memberScope, new FilterTargetSet(24), new ConfigPredicate(12))
                        .map(new MemberScopeFunction(memberScope, 3))
                        .map(new FilterTargetSet(25))
                        .orElse(null);
            }
            case 25: {
                MemberScope memberScope = (MemberScope) scope;
                return Swagger2Module.c(memberScope, new FilterTargetSet(27), new ConfigPredicate(14))
                        .map(new SchemeAttributeMapper(9))
                        .orElse(null);
            }
            case 26: {
                MemberScope memberScope = (MemberScope) scope;
                return Swagger2Module.c(memberScope, new FilterTargetSet(15), new ConfigPredicate(3)).orElse(null);
            }
            default: {
                // Serves kind 27 and every higher or negative kind.
                MemberScope memberScope = (MemberScope) scope;
                return Swagger2Module.c(memberScope, new FilterTargetSet(14), new ConfigPredicate(2)).orElse(null);
            }
        }
    }
}
