/*
 * Holds one process-wide LinkedHashSet, which keeps insertion order and drops duplicate entries.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class SetRegistry {
   public static final LinkedHashSet entries = new LinkedHashSet();
}
