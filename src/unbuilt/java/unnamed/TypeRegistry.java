/*
 * Reports whether a class is supported and finds its TypeHandlerEntry.
 */
package unnamed;

public interface TypeRegistry {
	<T> boolean supports(Class<T> tClass);

	<T> TypeHandlerEntry findHandler(Class<T> cls);
}
