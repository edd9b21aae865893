package unnamed;

/**
 * Functional element container of the context.
 */
public interface ContextSet {

    /**
     * Returns the element with the given [key] from this context or `null`.
     */
    public CoroutineElement get(ContextKey key);

    /**
     * Accumulates elements of this context.
     */
    public Object fold(Object initial, BinaryOperation2 operation);

    /**
     * Returns a context containing elements from this context and elements from  other [context].
     * The elements from this context with the same key as in the other one are dropped.
     */
    public ContextSet plus(ContextSet context);

    /**
     * Returns a context containing elements from this context, but without an element with
     * the specified [key].
     */
    public ContextSet minusKey(ContextKey key);
}
