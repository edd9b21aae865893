/*
 * Single-argument Object transform that also re-declares equals.
 */
package unnamed;

public interface Transformer3 {
    Object apply(Object input);

    @Override
    boolean equals(Object other);
}
