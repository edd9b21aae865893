/*
 * Holds one shared ads_mobile_sdk.sp instance, created once at class initialization.
 */
package unnamed;

public abstract class ServiceHolder {
    public static final ads_mobile_sdk.sp INSTANCE = new ads_mobile_sdk.sp();
}
