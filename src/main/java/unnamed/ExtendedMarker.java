/*
 * Adds no members; implementing it means implementing Provider2 alone.
 */
package unnamed;

public interface ExtendedMarker extends Provider2 {}
