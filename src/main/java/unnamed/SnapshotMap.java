/*
 * A raw Map whose values() returns a Set and which offers snapshot().
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public interface SnapshotMap extends Map {
	public Set  	 values();
	public SnapshotMap snapshot();
}
