/*
 * Builds one shared ag1 at class initialization from if3.d, if3.MESSAGE and the value that f7.p()
 * returns.
 */
package unnamed;

import ads_mobile_sdk.ef3;
import ads_mobile_sdk.gf3;
import ads_mobile_sdk.if3;

public abstract class MessageFactoryPairHolder {
	  public static final ads_mobile_sdk.ag1 EMPTY_STRING_PAIR;

	  static {
	    ef3 fieldSpec = if3.d;
	    gf3 messageKind = if3.MESSAGE;
	    ads_mobile_sdk.f7 defaultInstance = ads_mobile_sdk.f7.p();
	    EMPTY_STRING_PAIR = new ads_mobile_sdk.ag1(fieldSpec, messageKind, defaultInstance);
	  }
	}
