/*
 * Creates one shared ag1 at class initialization from if3.d, if3.MESSAGE and an.o(), in that
 * order.
 */
package unnamed;

import ads_mobile_sdk.ef3;
import ads_mobile_sdk.gf3;
import ads_mobile_sdk.if3;

public abstract class MessageDescriptors {
    public static final ads_mobile_sdk.ag1 DESCRIPTOR;

    static {
        ef3 fieldType = if3.d;
        gf3 messageType = if3.MESSAGE;
        ads_mobile_sdk.an options = ads_mobile_sdk.an.o();
        DESCRIPTOR = new ads_mobile_sdk.ag1(fieldType, messageType, options);
    }
}
