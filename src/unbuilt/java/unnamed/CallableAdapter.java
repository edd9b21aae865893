/*
 * Callable that returns the result of one of two no-argument methods on a stored su2, chosen by a
 * case id.
 */
package unnamed;

import ads_mobile_sdk.su2;

import java.util.concurrent.Callable;

public final class CallableAdapter implements Callable {
    public final int caseId;
    public final su2 source;

    public CallableAdapter(su2 callableSource, int i) {
        this.caseId = i;
        this.source = callableSource;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i = this.caseId;
        su2 callableSource = this.source;
        // Id 0 calls d, and every other id, negatives included, calls a.
        switch (i) {
            case 0:
                return callableSource.d();
            default:
                return callableSource.a();
        }
    }
}
