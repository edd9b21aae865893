package unnamed;

public interface ObjectTransformer {
    Object apply(Object input);

    /**
     * Redeclaring equals adds no duty beyond Object's own equals contract.
     */
    @Override
    boolean equals(Object other);
}
