/*
 * Abstract base that joins zzat with BillingHandler; its constructor passes null to the
 * superclass.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzat;

public abstract class BillingRequestBase extends zzat implements BillingHandler {
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }

    protected BillingRequestBase() {
        super(null);
    }
}
