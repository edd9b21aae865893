/*
 * Subtype of BackCallbacks that declares no members of its own.
 */
package unnamed;

public interface CompletableMarker extends BackCallbacks {
}
