/*
 * Marker interface that extends AdResponseSource and declares no members of its own.
 */
package unnamed;

public interface CoroutineMarker extends AdResponseSource {
}
