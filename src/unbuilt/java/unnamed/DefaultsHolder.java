package unnamed;

import ads_mobile_sdk.ef3;
import ads_mobile_sdk.if3;

public abstract class DefaultsHolder {

	/**
	 * Shared instance built with an empty string.
	 */
	public static final ads_mobile_sdk.ag1 EMPTY;

	static {
		// Built once when the class loads, with the same spec passed for both spec arguments.
		ef3 stringSpec = if3.d;
		EMPTY = new ads_mobile_sdk.ag1(stringSpec, stringSpec, "");
	}
}
