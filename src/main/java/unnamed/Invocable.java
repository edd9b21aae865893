/*
 * A one-argument function that also counts as a Kotlin Function returning Object.
 */
package unnamed;

public interface Invocable extends kotlin.Function<Object> {
   Object invoke(Object argument);
}
