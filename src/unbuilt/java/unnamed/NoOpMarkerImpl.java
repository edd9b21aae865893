package unnamed;

/**
 * Declares no members and adds nothing beyond what Marker itself defines.
 */
public final class NoOpMarkerImpl implements Marker {
}
