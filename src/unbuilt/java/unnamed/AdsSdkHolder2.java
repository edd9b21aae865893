/*
 * Holds one shared vp2 instance, created once when the class initializes.
 */
package unnamed;

import ads_mobile_sdk.vp2;

public abstract class AdsSdkHolder2 {
    public static final vp2 adsSdk;

    static {
        adsSdk = new vp2();
    }
}
