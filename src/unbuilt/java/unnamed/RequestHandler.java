/*
 * Handler contract in which only handle and getSpec must be implemented; the defaults report
 * disabled, no tag, and the handler itself from unwrap.
 */
package unnamed;

import java.util.Map;

public interface RequestHandler {
    default void requireName(String name) {
        // Calling getClass acts as a null check: a null name throws NullPointerException, and any
        // other name is accepted.
        name.getClass();
    }

    default boolean isEnabled() {
        return false;
    }

    default String getTag() {
        return null;
    }

    default RequestHandler unwrap() {
        return this;
    }

    Object handle(ads_mobile_sdk.ft0 input, Map map, SuspendContinuation continuation) throws ads_mobile_sdk.cq0;

    ads_mobile_sdk.lr0 getSpec();
}
