package unnamed;

/**
 * Supplies one value on demand; takes no argument and its result is untyped.
 */
public interface ValueSupplier {
    Object get();
}
