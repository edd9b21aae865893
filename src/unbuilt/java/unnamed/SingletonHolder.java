/*
 * Holds one shared ld3 instance, created when the class is first initialized.
 */
package unnamed;

import ads_mobile_sdk.ld3;

public abstract class SingletonHolder {

	/**
	 * The shared instance.
	 */
	public static final ld3 INSTANCE = new ld3();
}
