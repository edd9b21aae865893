/*
 * Runtime-retained annotation, so readable through reflection, that names an adapter class and
 * carries a null-safety flag defaulting to true.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JsonAdapterBinding {
   Class value();

   boolean nullSafe() default true;
}
