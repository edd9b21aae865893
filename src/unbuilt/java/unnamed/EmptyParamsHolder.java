package unnamed;

import ads_mobile_sdk.ef3;
import ads_mobile_sdk.if3;

/** Shared instance built with an empty string. */
public abstract class EmptyParamsHolder {
  public static final ads_mobile_sdk.ag1 EMPTY;

  static {
    // The same if3.d value is passed as both of the first two arguments.
    ef3 dataType = if3.d;
    EMPTY = new ads_mobile_sdk.ag1(dataType, dataType, "");
  }
}
