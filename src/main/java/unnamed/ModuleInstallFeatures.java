/*
 * Holds a shared one-element Feature array for the "moduleinstall" feature.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public abstract class ModuleInstallFeatures {
  public static final Feature[] moduleInstallFeatures = {
    new Feature("moduleinstall", 7L)
  };
}
