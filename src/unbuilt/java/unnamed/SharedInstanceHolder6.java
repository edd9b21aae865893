/*
 * Holds one gf2 instance, built when the class initializes and shared as defaultInstance.
 */
package unnamed;

import ads_mobile_sdk.gf2;

public abstract class SharedInstanceHolder6 {
    public static final gf2 defaultInstance;

    static {
        defaultInstance = new gf2();
    }
}
