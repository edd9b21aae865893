/*
 * Anything implementing it yields a kotlin.time Instant through one call.
 */
package unnamed;

import kotlin.time.Instant;

public interface InstantProvider {
    Instant toInstant();
}
