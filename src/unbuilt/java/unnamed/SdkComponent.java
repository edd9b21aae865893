/*
 * Extends a resource provider with getters for two separate configuration objects.
 */
package unnamed;

public interface SdkComponent extends ResourceProvider {
    ads_mobile_sdk.dd0 getPrimaryConfig();

    ads_mobile_sdk.xx getSecondaryConfig();
}
