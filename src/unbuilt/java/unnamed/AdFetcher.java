/*
 * Single method taking an AdRequestContext and a Continuation, returning a raw Object.
 */
package unnamed;

import ads_mobile_sdk.AdRequestContext;

public interface AdFetcher {
    public Object execute(AdRequestContext adRequestContext, Continuation continuation);
}
