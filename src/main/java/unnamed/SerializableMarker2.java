/*
 * Marker interface with no methods that makes its implementers Serializable.
 */
package unnamed;

import java.io.Serializable;

public interface SerializableMarker2 extends Serializable {

}
