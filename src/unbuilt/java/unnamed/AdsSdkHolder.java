/*
 * Holds one ads_mobile_sdk.b91 created at class initialization and shared through the final static
 * field.
 */
package unnamed;

public abstract class AdsSdkHolder {
  public static final ads_mobile_sdk.b91 sharedInstance = new ads_mobile_sdk.b91();
}
