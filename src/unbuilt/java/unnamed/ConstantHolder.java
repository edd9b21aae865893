/*
 * Exposes one ws2 instance, created at class load and shared by every reader.
 */
package unnamed;

import ads_mobile_sdk.ws2;

public abstract class ConstantHolder {
    public static final ws2 SHARED_INSTANCE = new ws2();
}
