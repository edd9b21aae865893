/*
 * Turns a two-value call into a Callable, with the call chosen by kind. Kind 0 runs another
 * Callable and restores the thread's saved name afterwards when a helper call returned true. The
 * other kinds pass the second value to a resolver, request processor, context loader, load
 * pipeline or response parser held in the first value. Exceptions from the delegated work
 * propagate to whoever calls call().
 */
package unnamed;

import ads_mobile_sdk.AdRequestData;
import ads_mobile_sdk.ContextLoader;
import ads_mobile_sdk.AdLoadPipeline;
import ads_mobile_sdk.AdResponseParser;
import ads_mobile_sdk.AdResponseData;
import ads_mobile_sdk.RequestProcessor;
import ads_mobile_sdk.ValueResolver;

import android.content.Context;

import com.google.common.util.concurrent.Callables;

import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {

  public final int kind;
  public final Object first;
  public final Object second;

  public TaskCallable(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object call() throws Exception {
    int kind1 = kind;
    Object second1 = second;
    Object first1 = first;
    switch (kind1) {
      case 0:
        Provider2 provider2 = (Provider2) first1;
        Callable callable = (Callable) second1;
        // The current name is saved before the helper call; the finally block restores it only
        // when Callables.a returned true, and it runs even when the wrapped callable throws.
        Thread currentThread = Thread.currentThread();
        String name = currentThread.getName();
        boolean renamed = Callables.a((String) provider2.get(), currentThread);
        try {
          return callable.call();
        } finally {
          if (renamed) {
            Callables.a(name, currentThread);
          }
        }

      case 1:
        // Kinds 1 to 4 and the default cast the stored objects to the types their kind expects, so
        // a mismatched pair throws ClassCastException when call() runs rather than at
        // construction.
        return ((ValueResolver) first1).resolve(second1);

      case 2:
        return ((RequestProcessor) first1).process((AdRequestData) second1);

      case 3:
        return ((ContextLoader) first1).load((Context) second1);

      case 4:
        return ((AdLoadPipeline) first1).start((Context) second1);

      default:
        return ((AdResponseParser) first1).parse((AdResponseData) second1);
    }
  }
}
