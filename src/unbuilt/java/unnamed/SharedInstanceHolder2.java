/*
 * Holds one shared SharedComponent, created when this class is first initialized.
 */
package unnamed;

import ads_mobile_sdk.SharedComponent;

public abstract class SharedInstanceHolder2 {
  public static final SharedComponent instance = new SharedComponent();
}
