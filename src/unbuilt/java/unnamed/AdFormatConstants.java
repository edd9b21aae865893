/*
 * Holds one shared constant, defaultAdType, set to AdType.INSTANCE at interface initialization.
 */
package unnamed;

import ads_mobile_sdk.AdType;

public interface AdFormatConstants {
  public static final AdType defaultAdType = AdType.INSTANCE;
}
