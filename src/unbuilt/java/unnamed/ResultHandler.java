/*
 * Contract taking an fb3 and a Continuation and returning an Object.
 */
package unnamed;

import ads_mobile_sdk.fb3;

public interface ResultHandler {
    Object handle(fb3 adRequestContext, Continuation continuation) ;
}
