/*
 * Forwards input to one y92 delegate. Mode 0 passes it as n93 to a, mode 1 passes it as Boolean to
 * a, and any other mode passes it as Boolean to b, returning the resulting CallbackFuture.
 */
package unnamed;

import ads_mobile_sdk.n93;
import ads_mobile_sdk.y92;

public final class DelegatingFunction implements ValueMapper {
  public final int mode;
  public final y92 delegate;

  public DelegatingFunction(y92 delegate, int mode) {
    this.mode = mode;
    this.delegate = delegate;
  }

  @Override
  public final CallbackFuture apply(Object obj) {
    int mode = this.mode;
    y92 delegate = this.delegate;
    switch (mode) {
      case 0: return delegate.a((n93) obj);
      case 1: return delegate.a((Boolean) obj);
      default: return delegate.b((Boolean) obj);
    }
  }
}
