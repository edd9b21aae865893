/*
 * Declares no members of its own; it only extends ServiceProvider.
 */
package unnamed;

public interface ExtendedContract extends ServiceProvider {
}
