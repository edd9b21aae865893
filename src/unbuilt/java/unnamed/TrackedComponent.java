/*
 * Marker extension of AdController that declares no members of its own.
 */
package unnamed;

public interface TrackedComponent extends AdController {
}
