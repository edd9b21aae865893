package unnamed;

import android.content.Context;

/** Interface for handling actions that need a {@link Context}. */
public interface ContextActionHandler {
  /**
   * Takes a Continuation, so the action may complete after this call returns.
   */
  public abstract Object performAction(Context context, ads_mobile_sdk.q8 action, Continuation continuation);
}
