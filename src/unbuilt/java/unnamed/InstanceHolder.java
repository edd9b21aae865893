/*
 * Holds one shared xi1 instance, created when this class is first initialized.
 */
package unnamed;

public abstract class InstanceHolder {
  public static final ads_mobile_sdk.xi1 instance = new ads_mobile_sdk.xi1();
}
