/*
 * Marker interface extending LifecycleMarker with no members of its own.
 */
package unnamed;

public interface ScopeMarker extends LifecycleMarker {
}
