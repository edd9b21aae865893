/*
 * Switch table over ads_mobile_sdk.n11 ordinals: ordinal 2 maps to case 1, ordinal 1 to case 2,
 * and every other ordinal to 0.
 */
package unnamed;

public abstract class AdsSdkEnumSwitchMap {
    public static final int[] $SwitchMap$ads_mobile_sdk$n11;

    static {
        int[] ordinals = new int[ads_mobile_sdk.n11.values().length];
        try {
            ordinals[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ads_mobile_sdk$n11 = ordinals;
    }
}
