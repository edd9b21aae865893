/*
 * Creates a single static instance during class initialization and exposes it as a public
 * constant.
 */
package unnamed;

public abstract class AdsDefaultsHolder {
   public static final ads_mobile_sdk.mx defaultInstance;

   static {
      defaultInstance = new ads_mobile_sdk.mx();
   }
}
