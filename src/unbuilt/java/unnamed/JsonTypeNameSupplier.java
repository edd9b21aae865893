/*
 * Produces a value for subjectType by kind. Kind 0 reads its JsonTypeName annotation through
 * AnnotationHelper.b, maps that with SchemeAttributeMapper(10) and filters it with
 * PredicateSwitch(18). If nothing remains, it falls back to a new kind-1 instance for the same
 * class, which returns JsonSubTypesResolver.k(subjectType).
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.github.victools.jsonschema.generator.AnnotationHelper;
import com.github.victools.jsonschema.module.jackson.JsonSubTypesResolver;

import java.util.function.Supplier;

public final class JsonTypeNameSupplier implements Supplier {
    public final Class<?> subjectType;

    public JsonTypeNameSupplier(Class<?> cls, int i) {
        this.kind = i;
        this.subjectType = cls;
    }

    @Override
    public final Object get() {
        switch(this.kind) {
            case 0:
                SchemeAttributeMapper name=new SchemeAttributeMapper(10);
                return AnnotationHelper.b(subjectType, JsonTypeName.class).map(name).filter(new PredicateSwitch(18)).orElseGet(new JsonTypeNameSupplier(subjectType,1));
            default:
                return JsonSubTypesResolver.k(subjectType);
        }
    }

	public final int kind;
}
