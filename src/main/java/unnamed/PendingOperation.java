/*
 * Marker interface adding no members to ConnectionFailureListener2.
 */
package unnamed;

public interface PendingOperation extends ConnectionFailureListener2 {
}
