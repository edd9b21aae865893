/*
 * Marks elements with a string readable by reflection at runtime, defaulting to "##default".
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface DefaultStringMarker {
    String value() default "##default";
}
