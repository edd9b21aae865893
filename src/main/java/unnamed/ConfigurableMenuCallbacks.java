/*
 * Marker interface that adds no members to DynamicColorScheme.
 */
package unnamed;

public interface ConfigurableMenuCallbacks extends DynamicColorScheme {
}
