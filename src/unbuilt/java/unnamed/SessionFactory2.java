/*
 * Factory that creates a SessionFactory for a given session and context.
 */
package unnamed;

import ads_mobile_sdk.wp2;

public interface SessionFactory2 {

    SessionFactory createSession(wp2 adSession, ads_mobile_sdk.h1 adContext);
}
