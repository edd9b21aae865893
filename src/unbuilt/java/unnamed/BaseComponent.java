/*
 * Abstract base that hands null to the pm constructor and implements ComponentContract.
 */
package unnamed;

public abstract class BaseComponent extends ads_mobile_sdk.pm implements ComponentContract {
    public static final int DEFAULT_KIND = 0;

    protected BaseComponent() {
        super(null);
    }
}
