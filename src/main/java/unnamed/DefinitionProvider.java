/*
 * Declares one method that takes no arguments and returns a CallbackFuture.
 */
package unnamed;

public interface DefinitionProvider {
    CallbackFuture getDefinition();
}
