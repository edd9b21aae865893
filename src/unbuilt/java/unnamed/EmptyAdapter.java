/*
 * Adds no members to AdapterContract and only provides a concrete type for it.
 */
package unnamed;

public final class EmptyAdapter implements AdapterContract {
}
