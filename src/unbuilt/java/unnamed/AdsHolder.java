/*
 * Holds one static instance, created eagerly when the class is first initialized.
 */
package unnamed;

public abstract class AdsHolder {
   public static final ads_mobile_sdk.bt sdkInstance;

   static {
      sdkInstance = new ads_mobile_sdk.bt();
   }
}
