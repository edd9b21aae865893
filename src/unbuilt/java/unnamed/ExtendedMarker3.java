/*
 * Marker interface that extends MarkerBase and declares no members of its own.
 */
package unnamed;

public interface ExtendedMarker3 extends MarkerBase {
}
