package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Annotation used for adding alias names
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface AliasNames {
    /**
     * RUNTIME retention lets reflection read these names while the program runs.
     */
    String[] names();
}
