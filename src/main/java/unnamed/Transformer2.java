/*
 * Computes a result object from an AttributeStore, with implementations defining the mapping.
 */
package unnamed;

public interface Transformer2 {

    public abstract Object apply(AttributeStore s);
}
