/*
 * Declares no members of its own beyond those inherited from KeyManager.
 */
package unnamed;

public interface TaggedMarker extends KeyManager {}
