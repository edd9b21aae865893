/*
 * Holds one pe0 instance, created at class initialization and shared through a static field.
 */
package unnamed;

public abstract class SharedPeHolder {
    public static final ads_mobile_sdk.pe0 sharedPe = new ads_mobile_sdk.pe0();
}
