/*
 * Builds, once at class load, a table sized to gm1's constant count in which slot 0 holds 1 and
 * every other slot 0.
 */
package unnamed;

public abstract class GmSwitchMapHolder {
    public static final int[] $SwitchMap$ads_mobile_sdk$gm1;

    // Maps enum ordinals to switch cases.
    static {
        int[] switchMap = new int[ads_mobile_sdk.gm1.values().length];
        try {
            switchMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ads_mobile_sdk$gm1 = switchMap;
    }
}
