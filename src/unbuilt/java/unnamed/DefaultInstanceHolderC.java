package unnamed;

import ads_mobile_sdk.qt1;

/** Holds a shared instance. */
public abstract class DefaultInstanceHolderC {
  /**
   * One instance, made at class load and returned to every caller.
   */
  public static final qt1 DEFAULT_INSTANCE = new qt1();
}
