package unnamed;

/**
 * Maps an object to an int.
 */
public interface IntExtractor {

    /**
     * The result is a primitive int, so it can never be null.
     */
    int extract(Object param);
}
