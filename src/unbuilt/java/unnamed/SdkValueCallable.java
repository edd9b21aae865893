/*
 * Callable whose call returns the result of c03.e() afresh on each invocation.
 */
package unnamed;

import ads_mobile_sdk.c03;

import java.util.concurrent.Callable;

public final class SdkValueCallable implements Callable {
    @Override
    public final Object call() {
        return c03.e();
    }
}
