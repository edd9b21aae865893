/*
 * Marker interface that adds no members to the raw Callable type.
 */
package unnamed;

import java.util.concurrent.Callable;

public interface CallableTask extends Callable {
}
