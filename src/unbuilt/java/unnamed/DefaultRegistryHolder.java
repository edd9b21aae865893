/*
 * Holds one shared Registry, created when this class first initializes.
 */
package unnamed;

import ads_mobile_sdk.Registry;

public abstract class DefaultRegistryHolder {
  public static final Registry registry = new Registry();
}
