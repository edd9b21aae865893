package unnamed;

import com.fasterxml.jackson.annotation.JsonBackReference;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.github.victools.jsonschema.generator.FieldScope;
import com.github.victools.jsonschema.generator.MethodScope;
import com.github.victools.jsonschema.module.jackson.JacksonModule;
import com.github.victools.jsonschema.module.jackson.JacksonOption;

import java.util.function.Predicate;

/**
 * Tests a field or method scope against a JacksonModule, with idx choosing which kind. Fields go
 * straight to the module's b check. A method is first matched to a FieldScope obtained through
 * i.a(), and only when that is null do back-reference and enabled unwrapped annotations decide.
 */
public final class JacksonPropertyFilter implements Predicate {

    public final JacksonModule module;
    public final int idx;

    public JacksonPropertyFilter(JacksonModule module, int idx) {
        this.idx = idx;
        this.module = module;
    }

    @Override
    public final boolean test(final Object o) {
        // Case 0 expects a FieldScope and every other idx a MethodScope; a mismatched argument
        // raises ClassCastException.
        switch(this.idx) {
        case 0:
            return this.module.b((FieldScope) o);
        default:
            final MethodScope methodScope = (MethodScope) o;
            final FieldScope declaredFieldScope = (FieldScope) methodScope.i.a();
            // A field that b rejects still falls through to the final option check below.
            if (declaredFieldScope != null) {
                if (this.module.b(declaredFieldScope)) {
                    return true;
                }
            } else if (methodScope.e(JsonBackReference.class, JacksonModule.e) != null) {
                return true;
            } else {
                final JsonUnwrapped jsonUnwrapped = (JsonUnwrapped) methodScope.e(JsonUnwrapped.class, JacksonModule.e);
                if (jsonUnwrapped != null && jsonUnwrapped.enabled()) {
                    return true;
                }
            }
            // True only when the option is set and d finds no JsonProperty annotation.
            return this.module.a.contains(JacksonOption.INCLUDE_ONLY_JSONPROPERTY_ANNOTATED_METHODS) && methodScope.d(JsonProperty.class, JacksonModule.e) == null;
        }
    }
}
