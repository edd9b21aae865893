/*
 * Holds one shared r91 instance, created when this class initializes.
 */
package unnamed;

public abstract class SharedInstanceHolder5 {

    public static final ads_mobile_sdk.r91 sharedInstance = new ads_mobile_sdk.r91();
}
