package unnamed;

/** Holds a shared instance. */
public abstract class DefaultInstanceHolderB {
  /**
   * Built once when the class loads and shared by all readers.
   */
  public static final ads_mobile_sdk.mu0 DEFAULT_INSTANCE = new ads_mobile_sdk.mu0();
}
