/*
 * Abstract BaseViewContract base that passes null to its superclass constructor; NONE is 0.
 */
package unnamed;

public abstract class AbstractBaseView extends ads_mobile_sdk.pm implements BaseViewContract {
    public static final int NONE;

    static {
        NONE = 0;
    }

    protected AbstractBaseView() {
        super(null);
    }
}
