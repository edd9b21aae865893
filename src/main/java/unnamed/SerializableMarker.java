/*
 * Marker interface that only extends Serializable and declares no methods.
 */
package unnamed;

import java.io.Serializable;

public interface SerializableMarker extends Serializable {
}
