package unnamed;

import com.google.android.gms.common.internal.IAccountAccessor;

/**
 * Base class for account accessor binder stubs.
 */
public abstract class AccountAccessorStubBase extends IAccountAccessor.Stub {
    /**
     * Constant with value 0. The class is abstract, so subclasses supply the stub's methods.
     */
    public static final int DEFAULT_MODE = 0;
}
