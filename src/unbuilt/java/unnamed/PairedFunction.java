/*
 * Applies a delegate chosen by mode. Mode 0 treats it as oa2 with an Integer input, and any other
 * mode treats it as ps2 with a Boolean input; a mismatch throws ClassCastException.
 */
package unnamed;

import ads_mobile_sdk.oa2;
import ads_mobile_sdk.ps2;

public final class PairedFunction implements ValueMapper {
  public final int mode;
  public final Object delegate;

  public PairedFunction(Object delegate, int mode) {
    this.mode = mode;
    this.delegate = delegate;
  }

  @Override
  public final CallbackFuture apply(Object obj) {
    int mode = this.mode;
    Object delegate = this.delegate;
    switch (mode) {
      case 0: return ((oa2) delegate).a((Integer) obj);
      default: return ((ps2) delegate).a((Boolean) obj);
    }
  }
}
