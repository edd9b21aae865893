/*
 * A Callable that holds back one of two calls on a ts2 target. Both calls take the context, tag,
 * view and activity captured at construction, and mode picks between them when call() runs.
 */
package unnamed;

import ads_mobile_sdk.mb3;
import ads_mobile_sdk.ts2;
import ads_mobile_sdk.wb1;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.concurrent.Callable;

public final class SwitchingCallable implements Callable {
  /**
   * Only 0 is special: mode 0 calls f, and every other value, such as 1 or -1, calls e.
   */
  public final int mode;
  public final Activity activity;
  public final ts2 target;
  public final Context context;
  public final String tag;
  public final View view;

  /**
   * Arguments arrive with mode last, but the target methods receive context, tag, view and
   * activity in that order.
   */
  public SwitchingCallable(ts2 target, Context context, String tag, View view, Activity activity, int mode) {
    this.mode = mode;
    this.target = target;
    this.context = context;
    this.tag = tag;
    this.view = view;
    this.activity = activity;
  }

  @Override
  public final Object call() throws mb3, wb1 {
    int mode = this.mode;
    Activity activity = this.activity;
    View view = this.view;
    String tag = this.tag;
    Context context = this.context;
    ts2 target = this.target;
    switch (mode) {
      case 0:
        return target.f(context, tag, view, activity);
      default:
        return target.e(context, tag, view, activity);
    }
  }
}
