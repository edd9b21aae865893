/*
 * Holds one ru2 instance, created at class initialization and shared through a static field.
 */
package unnamed;

import ads_mobile_sdk.ru2;

public abstract class SharedRuHolder {
    public static final ru2 sharedRu = new ru2();
}
