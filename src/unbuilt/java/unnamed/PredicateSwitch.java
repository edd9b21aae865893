/*
 * Bundles many one-argument tests on Java members and values, with the test chosen by the kind
 * given at construction. The tests cover plain value types, field and method checks, Jackson
 * annotation access modes and composite annotations, non-empty strings and arrays, Optional
 * presence, and entries whose count is above one. Kinds 20 and 21 create a kind 23 instance to
 * accept only JsonUnwrapped annotations with enabled set to true. Kinds that compute a boolean and
 * break, rather than returning right away, return that value at the end of the method.
 */
package unnamed;

import com.fasterxml.classmate.members.ResolvedField;
import com.fasterxml.classmate.members.ResolvedMember;
import com.fasterxml.classmate.members.ResolvedMethod;
import com.fasterxml.jackson.annotation.JacksonAnnotationsInside;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.fasterxml.jackson.annotation.JsonValue;
import com.fasterxml.jackson.databind.introspect.BeanPropertyDefinition;
import com.fasterxml.jackson.databind.ser.BeanSerializerFactory;
import com.github.victools.jsonschema.generator.AnnotationHelper;
import com.github.victools.jsonschema.generator.FieldScope;
import com.github.victools.jsonschema.generator.MemberScope;
import com.github.victools.jsonschema.generator.MethodScope;
import com.github.victools.jsonschema.generator.impl.AttributeCollector;
import com.github.victools.jsonschema.module.jackson.JacksonModule;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

public final class PredicateSwitch implements Predicate {

  public final int kind;

  public PredicateSwitch(int kind) {
    this.kind = kind;
  }

  @Override
  public final boolean test(Object object) {
    boolean shouldOmitIfEmpty;
    // Read before the switch so that kinds 13 and 14 can pass it to their annotation lookups.
    PredicateSwitch annotationFilter = JacksonModule.e;
    int kind1 = kind;
    switch (kind1) {
      case 0:
        SchemaOption schemaOption = AttributeCollector.b;
        // Kind 0 passes null, and it passes a Boolean, Number, CharSequence or Enum instance; any
        // other object fails. For example, an Integer or a String passes while a List fails.
        if (object != null) {
          Class<?> clazz = object.getClass();
          if (!clazz.isPrimitive() && !Boolean.class.isAssignableFrom(clazz) && !Number.class.isAssignableFrom(clazz)
              && !CharSequence.class.isAssignableFrom(clazz) && !Enum.class.isAssignableFrom(clazz)) {
            return false;
          }
        }
        return true;
      case 1:
        shouldOmitIfEmpty = BeanSerializerFactory.a((BeanPropertyDefinition) object);
        break;
      case 2:
        return ((ResolvedMethod) object).f.length == 0;
      case 3:
        // Finds JsonValue on the method and maps it to a Boolean with ConversionFunction kind 4;
        // an absent annotation gives false.
        return ((Boolean) AnnotationHelper.a((ResolvedMethod) object, JsonValue.class)
            .map(new ConversionFunction(4)).orElse(false)).booleanValue();
      case 4:
        MemberScope methodScope = (MethodScope) object;
        return methodScope.c.a.a == Enum.class && !"name".equals(methodScope.h());
      case 5:
        // Passes only when the reflected Field behind the scope is an enum constant.
        return ((Field) ((FieldScope) object).c.c).isEnumConstant();
      case 6:
        // Kinds 6, 17, 18, 19, 27 and 28 all pass only non-empty strings; a null argument throws
        // NullPointerException.
        shouldOmitIfEmpty = !((String) object).isEmpty();
        break;
      case 7:
        MemberScope fieldScope = (FieldScope) object;
        return fieldScope.c.a() && !fieldScope.k();
      case 8:
        FieldScope fieldScope2 = (FieldScope) object;
        // Kinds 8 and 9 make the same first two checks and then split on the cast lookup result:
        // kind 8 needs it to be null and kind 9 needs it to be non-null.
        if (fieldScope2.c.a() || fieldScope2.k() || ((MethodScope) fieldScope2.i.a()) != null) {
          return false;
        }
        return true;
      case 9:
        FieldScope fieldScope3 = (FieldScope) object;
        shouldOmitIfEmpty = !fieldScope3.c.a() && !fieldScope3.k()
            && ((MethodScope) fieldScope3.i.a()) != null;
        break;
      case 10:
        // Reads the reflected field's modifiers and passes only transient fields.
        return Modifier.isTransient(((ResolvedField) ((FieldScope) object).c).c.getModifiers());
      case 11:
        ResolvedMember resolvedMethod = (ResolvedMethod) object;
        // Also requires the reflected Method to take zero parameters.
        return resolvedMethod.a() && ((Method) resolvedMethod.c).getParameterCount() == 0;
      case 12:
        // Passes annotations whose own type is marked JacksonAnnotationsInside, which makes them
        // composite annotations that bundle other Jackson annotations.
        return ((Annotation) object).annotationType()
            .isAnnotationPresent(JacksonAnnotationsInside.class);
      case 13:
        JsonProperty jsonProperty = (JsonProperty) ((MemberScope) object).d(JsonProperty.class, annotationFilter);
        // Kinds 13 and 14 pass members whose JsonProperty access is READ_ONLY or WRITE_ONLY
        // respectively; a member without the annotation fails.
        return jsonProperty != null && jsonProperty.access() == JsonProperty.Access.READ_ONLY;
      case 14:
        JsonProperty jsonProperty2 = (JsonProperty) ((MemberScope) object).d(JsonProperty.class, annotationFilter);
        return jsonProperty2 != null && jsonProperty2.access() == JsonProperty.Access.WRITE_ONLY;
      case 15:
        JsonProperty jsonProperty3 = (JsonProperty) ((MemberScope) object).e(JsonProperty.class, annotationFilter);
        // Uses a different lookup from kinds 13 and 14, and passes only when JsonProperty is
        // present with required set to true.
        return jsonProperty3 != null && jsonProperty3.required();
      case 16:
        // Passes string arrays that are not empty; a zero-length array fails.
        return ((String[]) object).length != 0;
      case 17:
        shouldOmitIfEmpty = !((String) object).isEmpty();
        break;
      case 18:
        shouldOmitIfEmpty = !((String) object).isEmpty();
        break;
      case 19:
        shouldOmitIfEmpty = !((String) object).isEmpty();
        break;
      case 20:
        // Kinds 20 and 21 look up JsonUnwrapped on a field or a method; an annotation that is
        // absent or has enabled set to false fails the kind 23 filter.
        return AnnotationHelper.a((ResolvedField) object, JsonUnwrapped.class)
            .filter(new PredicateSwitch(23)).isPresent();
      case 21:
        return AnnotationHelper.a((ResolvedMethod) object, JsonUnwrapped.class)
            .filter(new PredicateSwitch(23)).isPresent();
      case 22:
        // Passes when the Optional holds a value.
        shouldOmitIfEmpty = ((Optional) object).isPresent();
        break;
      case 23:
        shouldOmitIfEmpty = ((JsonUnwrapped) object).enabled();
        break;
      case 24:
        // Casts the lookup result to FieldScope, the opposite type from the field kinds, and
        // passes when that result is non-null.
        shouldOmitIfEmpty = ((FieldScope) ((MethodScope) object).i.a()) != null;
        break;
      case 25:
        shouldOmitIfEmpty = ((MethodScope) object).a == null;
        break;
      case 26:
        MethodScope methodScope2 = (MethodScope) object;
        // Fails if any one of the three conditions holds; all three must be clear for the member
        // to pass.
        if (methodScope2.k() || methodScope2.a == null || ((FieldScope) methodScope2.i.a()) != null) {
          return false;
        }
        return true;
      case 27:
        shouldOmitIfEmpty = !((String) object).isEmpty();
        break;
      case 28:
        shouldOmitIfEmpty = !((String) object).isEmpty();
        break;
      default:
        // Treats the entry's value as a count and passes only counts above 1, so 2 passes and 1
        // fails; a null value throws NullPointerException when it is unboxed.
        Map.Entry entry = (Map.Entry) object;
        if (((Long) entry.getValue()).longValue() <= 1) {
          return false;
        }
        return true;
    }
    // Reached only by the kinds that break out of the switch instead of returning; it returns the
    // boolean that kind computed.
    return shouldOmitIfEmpty;
  }

  /**
   * Keeps only the kind; the object argument is not stored.
   */
  public PredicateSwitch(Object object, int kind) {
    this.kind = kind;
  }
}
