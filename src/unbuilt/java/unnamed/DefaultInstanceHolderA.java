package unnamed;

/** Holds a shared instance. */
public abstract class DefaultInstanceHolderA {
  /**
   * Created once at class initialization; every reader sees this same instance.
   */
  public static final ads_mobile_sdk.k31 DEFAULT_INSTANCE = new ads_mobile_sdk.k31();
}
