/*
 * Holds a single l6 instance created once at class initialization.
 */
package unnamed;

public abstract class DefaultHolder {
    public static final ads_mobile_sdk.l6 DEFAULT = new ads_mobile_sdk.l6();
}
