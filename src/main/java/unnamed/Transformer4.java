/*
 * Untyped single-argument function: takes any Object and returns an Object.
 */
package unnamed;

public interface Transformer4 {
    Object apply(Object o);
}
