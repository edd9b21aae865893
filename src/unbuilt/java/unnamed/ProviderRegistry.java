/*
 * Looks up a provider factory by class and reports whether such a provider exists.
 */
package unnamed;

public interface ProviderRegistry {
    ProviderFactory findProvider(Class<?> type);

    boolean hasProvider(Class<?> type);
}
