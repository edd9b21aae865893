/*
 * Interface whose two fields run static initializers: one yields 0, and the other passes three
 * action values to zzbz.b and yields true.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzbz;
import com.google.android.gms.internal.play_billing.zzjk;

public interface BillingActions {

    /**
     * Interface fields are implicitly static and final, and neither value is a compile-time
     * constant, so both initializers run when the interface is first initialized.
     */
    int DEFAULT_VALUE = defaultValue();

    static int defaultValue() {
        return 0;
    }

    // Evaluated once when the interface is initialized.
    boolean ACTIONS_INITIALIZED = initActions();

    static boolean initActions() {
        zzbz.b(zzjk.PURCHASES_UPDATED_ACTION, zzjk.LOCAL_PURCHASES_UPDATED_ACTION, zzjk.ALTERNATIVE_BILLING_ACTION);
        return true;
    }
}
