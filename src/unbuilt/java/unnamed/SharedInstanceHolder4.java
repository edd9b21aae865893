/*
 * Holds a single oy2 created at class initialization and shared afterward.
 */
package unnamed;

import ads_mobile_sdk.oy2;

public abstract class SharedInstanceHolder4 {
    public static final oy2 sharedInstance = new oy2();
}
