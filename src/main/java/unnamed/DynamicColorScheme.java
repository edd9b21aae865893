/*
 * Marker subtype of ValueSupplier with no members of its own.
 */
package unnamed;

public interface DynamicColorScheme extends ValueSupplier {
}
