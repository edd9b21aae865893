/*
 * Builds one shared ag1 at class load from if3.d, passed twice, plus an empty string.
 */
package unnamed;

import ads_mobile_sdk.ag1;
import ads_mobile_sdk.ef3;
import ads_mobile_sdk.if3;

public abstract class SpecConstants {
    public static final ag1 DEFAULT_SPEC;

    static {
        ef3 registrySpec = if3.d;
        DEFAULT_SPEC = new ag1(registrySpec, registrySpec, "");
    }
}
