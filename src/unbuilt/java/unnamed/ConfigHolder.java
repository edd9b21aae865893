/*
 * Holds one shared AppConfig, created when this class is first initialized.
 */
package unnamed;

import ads_mobile_sdk.AppConfig;

public abstract class ConfigHolder {
  public static final AppConfig config = new AppConfig();
}
