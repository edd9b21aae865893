/*
 * Runtime-retained annotation naming a class in with(), which falls back to ResultListener when
 * omitted.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ConverterAnnotation {

    Class with() default ResultListener.class;
}
