/*
 * Builds one static instance from two if3 constants and wr2.p() when the class is first
 * initialized.
 */
package unnamed;

import ads_mobile_sdk.if3;
import ads_mobile_sdk.wr2;

public abstract class AdsDefaults {
   public static final ads_mobile_sdk.ag1 defaultConfig;

   static {
      defaultConfig = new ads_mobile_sdk.ag1(if3.d, if3.MESSAGE, wr2.p());
   }
}
