/*
 * Holds one shared gg2 instance, created when the class initializes.
 */
package unnamed;

import ads_mobile_sdk.gg2;

public abstract class AdsSdkHolder3 {
  public static final gg2 instance = new gg2();
}
