package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names the discriminator property of the annotated element.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonDiscriminator {
	/**
	 * RUNTIME retention keeps the annotation readable through reflection.
	 */
	String discriminator();
}
