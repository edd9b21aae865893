/*
 * Marker interface extending ConnectionCallbacks without adding any members.
 */
package unnamed;

public interface ViewHolderSpec extends ConnectionCallbacks {
}
