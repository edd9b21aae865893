/*
 * Holds one shared tx instance, created when this class initializes.
 */
package unnamed;

public abstract class DefaultTxHolder {

    public static final ads_mobile_sdk.tx sharedInstance = new ads_mobile_sdk.tx();
}
