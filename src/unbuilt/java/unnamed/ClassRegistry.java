package unnamed;

/**
 * Looks up a RegistryEntry for a class and reports whether that class is registered.
 */
public interface ClassRegistry {
    RegistryEntry getEntry(Class cls);

    boolean isRegistered(Class<?> cls);
}
