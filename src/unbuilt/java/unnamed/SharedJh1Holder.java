/*
 * Holds one ads_mobile_sdk.jh1 created at class initialization and shared through the final static
 * field.
 */
package unnamed;

public abstract class SharedJh1Holder {
  public static final ads_mobile_sdk.jh1 sharedInstance = new ads_mobile_sdk.jh1();
}
