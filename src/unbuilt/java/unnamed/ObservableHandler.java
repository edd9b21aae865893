/*
 * Marker extension of ResourceProvider that declares no members of its own.
 */
package unnamed;

public interface ObservableHandler extends ResourceProvider {
}
