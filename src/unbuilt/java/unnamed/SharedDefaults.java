/*
 * Holds one w61 instance, created at class initialization and shared through a static final field.
 */
package unnamed;

public abstract class SharedDefaults {

    public static final ads_mobile_sdk.w61 defaultInstance = new ads_mobile_sdk.w61();
}
