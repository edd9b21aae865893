/*
 * Runtime-retained array schema settings: item and array ModelItems, item-count bounds whose
 * defaults are the opposite integer extremes, and a uniqueness flag.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ArraySchemaOptions {
    ModelItem arraySchema() default @ModelItem;

    int maxItems() default Integer.MIN_VALUE;

    int minItems() default Integer.MAX_VALUE;

    ModelItem schema() default @ModelItem;

    boolean uniqueItems() default false;
}
