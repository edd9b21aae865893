/*
 * Tests Jackson bean property definitions, passing any property whose internal name equals either
 * of the two names given to the constructor.
 */
package unnamed;

import com.fasterxml.jackson.databind.introspect.BeanPropertyDefinition;

import java.util.function.Predicate;

public final class PropertyNameFilter implements Predicate {

  public final String firstName;
  public final String secondName;

  public PropertyNameFilter(String firstName, String secondName) {
    this.firstName = firstName;
    this.secondName = secondName;
  }

  @Override
  public final boolean test(Object object) {
    // The cast is unchecked, so an argument of another type throws ClassCastException, and a null
    // firstName throws NullPointerException when equals is called.
    BeanPropertyDefinition propertyDefinition = (BeanPropertyDefinition) object;
    return firstName.equals(propertyDefinition.getInternalName()) || secondName.equals(
        propertyDefinition.getInternalName());
  }
}
