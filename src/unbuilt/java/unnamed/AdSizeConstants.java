/*
 * Holds one ag1 instance, built once at class load from if3.d twice and shared by all readers.
 */
package unnamed;

import ads_mobile_sdk.if3;

public abstract class AdSizeConstants {
    public static final ads_mobile_sdk.ag1 EMPTY_SIZE = new ads_mobile_sdk.ag1(if3.d, if3.d, "");
}
