/*
 * Joins FullScreenAdCallback and ScopedListener into one interface and adds no members of its own.
 */
package unnamed;

public interface CombinedCallback extends FullScreenAdCallback, ScopedListener {}
