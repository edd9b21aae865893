/*
 * Builds one shared ag1 when the class loads, passing if3.d as both of its first two arguments.
 */
package unnamed;

import ads_mobile_sdk.ag1;
import ads_mobile_sdk.ef3;
import ads_mobile_sdk.if3;

public abstract class DefaultValueHolder {
    public static final ag1 defaultValue;

    static {
        ef3 dataTypeSpec = if3.d;
        defaultValue = new ag1(dataTypeSpec, dataTypeSpec, "");
    }
}
