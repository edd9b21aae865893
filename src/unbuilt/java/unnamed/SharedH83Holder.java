/*
 * Holds one h83 created at class initialization and shared through the final static field.
 */
package unnamed;

import ads_mobile_sdk.h83;

public abstract class SharedH83Holder {
  public static final h83 sharedInstance = new h83();
}
