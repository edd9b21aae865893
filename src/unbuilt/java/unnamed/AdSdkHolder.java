/*
 * Keeps one static ads_mobile_sdk.lg0 instance, created when this class initializes.
 */
package unnamed;

public abstract class AdSdkHolder {

    public static final ads_mobile_sdk.lg0 instance = new ads_mobile_sdk.lg0();
}
