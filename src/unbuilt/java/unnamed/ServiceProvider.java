/*
 * Supplies a g11 loader and an xc2 settings object through two getters.
 */
package unnamed;

import ads_mobile_sdk.xc2;

public interface ServiceProvider {
    ads_mobile_sdk.g11 getLoader();
    xc2 getSettings();
}
