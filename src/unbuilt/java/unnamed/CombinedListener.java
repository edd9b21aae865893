/*
 * Joins the full-screen ad callback and scoped listener contracts into one type.
 */
package unnamed;

public interface CombinedListener extends FullScreenAdCallback, ScopedListener {
}
