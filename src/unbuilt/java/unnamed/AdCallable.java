/*
 * Runs one of two calls on an a03 when invoked as a Callable. Kind 0 returns source.d(), and any
 * other kind returns source.e().
 */
package unnamed;

import ads_mobile_sdk.a03;

import java.util.concurrent.Callable;

public final class AdCallable implements Callable {
    public final a03 source;

    public AdCallable(a03 delegate, int i) {
        this.kind = i;
        this.source = delegate;
    }

    @Override
    public final Object call() {
        switch(this.kind) {
            case 0:
                return this.source.d();
            default:
                return this.source.e();
        }
    }

	public final int kind;
}
