/*
 * Handles an fb3 input with a Continuation, returning an untyped Object.
 */
package unnamed;

import ads_mobile_sdk.fb3;

public interface RequestHandler2 {
    Object handle(final fb3 input, final Continuation continuation);
}
