/*
 * Declares no members of its own; it only extends ResolverBase.
 */
package unnamed;

public interface MarkerInterface extends ResolverBase {}
