/*
 * Abstract base that passes null to its superclass constructor and exposes ZERO, set to 0.
 */
package unnamed;

import com.google.android.gms.internal.common.zzb;

public abstract class BaseServiceStub extends zzb implements ServiceInterface {
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    protected BaseServiceStub() {
        super(null);
    }
}
