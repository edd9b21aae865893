package unnamed;

/**
 * Declares no members of its own beyond those of CallbackFuture.
 */
public interface BaseMarkerInterface extends CallbackFuture {
}
