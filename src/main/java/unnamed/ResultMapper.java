/*
 * Untyped single-argument function from one Object to another.
 */
package unnamed;

public interface ResultMapper {
    Object apply(Object object);
}
