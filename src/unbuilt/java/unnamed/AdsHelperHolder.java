/*
 * Holds one shared yf2 instance, created once when the class initializes.
 */
package unnamed;

import ads_mobile_sdk.yf2;

public abstract class AdsHelperHolder {
    public static final yf2 helper;

    static {
        helper = new yf2();
    }
}
