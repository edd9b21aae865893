/*
 * Holds one kz1 instance, created when the class initializes and shared through INSTANCE.
 */
package unnamed;

import ads_mobile_sdk.kz1;

public abstract class SharedInstanceHolder3 {
    public static final kz1 INSTANCE = new kz1();
}
