/*
 * Adapts three type operations of the victools JSON schema generator to
 * java.util.function.Function, with the constructor overload fixing the mode. Mode 0 resolves a
 * JsonSubTypes entry against the stored type. Mode 1 ignores its input and works from the type's
 * JsonIdentityReference annotation. Mode 2 resolves a Class argument.
 */
package unnamed;

import com.fasterxml.classmate.ResolvedType;
import com.fasterxml.jackson.annotation.JsonIdentityReference;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.github.victools.jsonschema.generator.AnnotationHelper;
import com.github.victools.jsonschema.generator.TypeContext;
import com.github.victools.jsonschema.module.jackson.JsonIdentityReferenceDefinitionProvider;
import com.github.victools.jsonschema.module.jackson.JsonSubTypesResolver;

import java.lang.reflect.Type;
import java.util.function.Function;

public final class JacksonTypeFunction implements Function {
  public final int mode;
  public final ResolvedType type;
  public final TypeContext context;

  public JacksonTypeFunction(ResolvedType type, TypeContext context) {
    this.mode = 1;
    this.type = type;
    this.context = context;
  }

  public JacksonTypeFunction(JsonSubTypesResolver resolver, ResolvedType type, TypeContext context) {
    this.mode = 0;
    this.type = type;
    this.context = context;
  }

  /**
   * Differs from the first two-argument constructor only in parameter order, which is what selects
   * mode 2 instead of mode 1.
   */
  public JacksonTypeFunction(TypeContext context, ResolvedType type) {
    this.mode = 2;
    this.context = context;
    this.type = type;
  }

  @Override
  public final Object apply(Object t) {
    int mode = this.mode;
    ResolvedType type = this.type;
    TypeContext context = this.context;
    switch (mode) {
      case 0: {
        JsonSubTypes.Type subType = (JsonSubTypes.Type) t;
        try {
          return context.h(type, subType.value());
        } catch (IllegalArgumentException e) {
          return context.a.g(subType.value(), new Type[0]);
        }
      }
      case 1: {
        JsonIdentityReference identityAnnotation =
            (JsonIdentityReference) AnnotationHelper.b(type.a, JsonIdentityReference.class).orElse(null);
        return JsonIdentityReferenceDefinitionProvider.i(identityAnnotation, type, context);
      }
      default: {
        return context.h(type, (Class) t);
      }
    }
  }
}
