/*
 * Holds one static ag1, built at class load from if3.d, if3.MESSAGE and q8.o().
 */
package unnamed;

import ads_mobile_sdk.ag1;
import ads_mobile_sdk.ef3;
import ads_mobile_sdk.gf3;
import ads_mobile_sdk.if3;
import ads_mobile_sdk.q8;

public abstract class MessageConfigHolder {
    /**
     * Created once during class initialization and shared by every reader.
     */
    public static final ag1 config;

    static {
        ef3 dataTypeSpec = if3.d;
        gf3 fieldKind = if3.MESSAGE;
        q8 o = q8.o();
        config = new ag1(dataTypeSpec, fieldKind, o);
    }
}
