/*
 * Holds one shared ag1, built once at class initialization from if3.d values.
 */
package unnamed;

import ads_mobile_sdk.ag1;
import ads_mobile_sdk.if3;

public abstract class TextStyleHolder {
  public static final ag1 defaultStyle =
      new ag1(if3.d, if3.d, "");
}
