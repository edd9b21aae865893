/*
 * A BiConsumer that passes both accepted values, together with the stored BinaryOperation2, to one
 * static callback chosen by kind. It holds no state beyond its two final fields and returns
 * nothing, so every effect comes from the chosen callback. Kinds 0 to 10 each map to one callback,
 * and any other kind, negative ones included, goes to WorkloadIdentityAuth.b.
 */
package unnamed;

import com.openai.auth.WorkloadIdentityAuth;
import com.openai.client.okhttp.OkHttpClient;
import com.openai.core.AutoPagerAsync;
import com.openai.core.Utils;
import com.openai.core.http.AsyncStreamResponseKt$toAsync$1;
import com.openai.core.http.Headers;
import com.openai.core.http.QueryParams;

import java.util.function.BiConsumer;

// Forwards both accepted values to the callback selected by kind.
public final class PairDispatchConsumer implements BiConsumer {
	  public final int kind;
	  /**
	   * Passed unchanged as the first argument to whichever callback runs; this class never reads
	   * it in any other way.
	   */
	  public final BinaryOperation2 options;

	  public PairDispatchConsumer(final BinaryOperation2 options, final int kind) {
	    this.kind = kind;
	    this.options = options;
	  }

	  @Override
	  public final void accept(final Object first, final Object second) {
	    final int kind = this.kind;
	    final BinaryOperation2 options = this.options;

	    // The kind number is the only link between a caller and its callback, so renumbering or
	    // reordering a case silently sends every caller that uses that number to a different
	    // callback.
	    switch (kind) {
	      case 0:
	        AsyncStreamResponseKt$toAsync$1.b(options, first, second);
	        return;
	      case 1:
	        AsyncStreamResponseKt$toAsync$1.c(options, first, second);
	        return;
	      case 2:
	        AsyncStreamResponseKt$toAsync$1.a(options, first, second);
	        return;
	      case 3:
	        AutoPagerAsync.a(options, first, second);
	        return;
	      case 4:
	        Headers.Builder.b(options, first, second);
	        return;
	      case 5:
	        Headers.Builder.a(options, first, second);
	        return;
	      case 6:
	        OkHttpClient.a(options, first, second);
	        return;
	      case 7:
	        QueryParams.Builder.a(options, first, second);
	        return;
	      case 8:
	        QueryParams.Builder.b(options, first, second);
	        return;
	      case 9:
	        Utils.a(options, first, second);
	        return;
	      case 10:
	        WorkloadIdentityAuth.d(options, first, second);
	        return;
	      default:
	        WorkloadIdentityAuth.b(options, first, second);
	        return;
	    }
	  }
	}
