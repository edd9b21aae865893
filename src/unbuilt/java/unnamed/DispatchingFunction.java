/*
 * A ValueMapper whose apply picks a target call by kind, casts target, argument and input to the
 * types that branch expects, and returns the resulting CallbackFuture.
 */
package unnamed;

import ads_mobile_sdk.c03;
import ads_mobile_sdk.va2;

import android.content.Context;

import java.util.List;

public final class DispatchingFunction implements ValueMapper {
	  public final int kind;
	  public final Object argument;
	  public final Object target;

	  public DispatchingFunction(final int kind, final Object target, final Object argument) {
	    this.kind = kind;
	    this.target = target;
	    this.argument = argument;
	  }

	  @Override
	  public final CallbackFuture apply(final Object input) {
	    // Kinds 0 and 1 both call c03.a, casting input to Void or List; any other kind treats
	    // target as l5 and argument as a Context, so a mismatched pairing throws
	    // ClassCastException.
	    switch (this.kind) {
	      case 0:
	          return ((c03) this.target).a((va2) this.argument, (Void) input);
	      case 1:
	          return ((c03) this.target).a((va2) this.argument, (List) input);
	      default:
	          return ((ads_mobile_sdk.l5) this.target).a((Context) this.argument, (Void) input);
	    }
	  }
	}
