/*
 * Creates one shared ag1 at class initialization from if3.d, passed twice, and an empty string.
 */
package unnamed;

import ads_mobile_sdk.ef3;
import ads_mobile_sdk.if3;

public abstract class DefaultFieldSpec {
    public static final ads_mobile_sdk.ag1 EMPTY_SPEC;

    static {
        ef3 dataTypeSpec = if3.d;
        EMPTY_SPEC = new ads_mobile_sdk.ag1(dataTypeSpec, dataTypeSpec, "");
    }
}
