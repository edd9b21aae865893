package unnamed;

/**
 * Turns an arbitrary object into an Iterable of values.
 */
public interface ValueIterableProvider {
    Iterable mapToIterable(Object obj);
}
