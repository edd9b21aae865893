package unnamed;

/**
 * Supplier function with no arguments.
 */
public interface Provider2 {

    Object get();

    /**
     * Redeclaring equals forces nothing, because Object already implements it.
     */
    @Override
    boolean equals(Object obj);
}
