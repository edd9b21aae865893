package unnamed;

/**
 * Mapping between classes and their handlers.
 */
public interface TypeRegistry2 {

	/**
	 * Get a handler for the given class
	 * @param clazz to find the handler for
	 * @return handler that knows how to deal with the class
	 */
	ClassHandler getHandler(Class clazz);

	/**
	 * Tells whether clazz has an entry in this registry.
	 */
	boolean isRegistered(Class clazz);
}
