/*
 * Handler contract that builds a ResolverBase for a request and handles a response in the same
 * session and context. By default onCallback does nothing.
 */
package unnamed;

import ads_mobile_sdk.v03;
import ads_mobile_sdk.wp2;

public interface AdEventListener {
    ResolverBase handleRequest(wp2 adSession, ads_mobile_sdk.h1 adContext, Object adRequestProto);

    void handleResponse(wp2 adSession, ads_mobile_sdk.h1 adContext, ContextActionHandler rewardedContextActionHandler, v03 responseParams);

    default void onCallback(ResourceProvider resourceProvider) {
    }
}
