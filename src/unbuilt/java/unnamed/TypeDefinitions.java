/*
 * Runtime-retained annotation carrying an array of TypeDefinition entries.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TypeDefinitions {
    TypeDefinition[] typeDefinitions();
}
