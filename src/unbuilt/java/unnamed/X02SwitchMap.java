/*
 * Builds once, at class load, an int array with one slot per x02 value, in which slot 1 holds 1
 * and every other slot 0.
 */
package unnamed;

import ads_mobile_sdk.x02;

public abstract class X02SwitchMap {

	// Switch table indexed by x02 ordinals.
	public static final int[] $SwitchMap$ads_mobile_sdk$x02;

	static {
		int[] ordinals = new int[x02.values().length];
		try {
			ordinals[1] = 1;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$ads_mobile_sdk$x02 = ordinals;
	}
}
