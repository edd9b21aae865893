/*
 * Holds one shared z42 instance, created when this class is initialized.
 */
package unnamed;

import ads_mobile_sdk.z42;

public abstract class SdkHolder {
    public static final z42 sdk = new z42();
}
