/*
 * Builds an int table sized to AdFormatType's value count, writing 1 at index 0 and 2 at index 1;
 * other slots stay 0.
 */
package unnamed;

public abstract class AdFormatSwitchMap {
    public static final int[] $SwitchMap$ads_mobile_sdk$AdFormatType;

    static {
        int[] map = new int[ads_mobile_sdk.AdFormatType.values().length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // Reading NATIVE can throw NoSuchFieldError if it is absent at runtime; the catch
            // leaves index 1 at 0.
            ads_mobile_sdk.AdFormatType nativeFormat = ads_mobile_sdk.AdFormatType.NATIVE;
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ads_mobile_sdk$AdFormatType = map;
    }
}
