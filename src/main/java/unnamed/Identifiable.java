package unnamed;

/**
 * An object identified by a numeric ID.
 */
public interface Identifiable {

    /**
     * The ID is a primitive int, so it is never null.
     */
    int getId();
}
