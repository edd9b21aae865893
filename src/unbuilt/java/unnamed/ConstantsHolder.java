/*
 * Exposes ads_mobile_sdk.um0.a as an interface constant, which is implicitly public, static and
 * final.
 */
package unnamed;

public interface ConstantsHolder {
    ads_mobile_sdk.um0 DEFAULT_VALUE = ads_mobile_sdk.um0.a;
}
