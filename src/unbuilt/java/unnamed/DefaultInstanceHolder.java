/*
 * Exposes one shared jt2 instance, created once when this class initializes.
 */
package unnamed;

import ads_mobile_sdk.jt2;

public abstract class DefaultInstanceHolder {

  public static final jt2 instance = new jt2();

}
