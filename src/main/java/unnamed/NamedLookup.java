/*
 * Finds an EventBackend by string name through one get call.
 */
package unnamed;

public interface NamedLookup {
    EventBackend get(String name);
}
