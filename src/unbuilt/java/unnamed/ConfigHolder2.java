/*
 * Holds one shared wj2 instance, created when the class initializes.
 */
package unnamed;

import ads_mobile_sdk.wj2;

public abstract class ConfigHolder2 {
  public static final wj2 config = new wj2();
}
