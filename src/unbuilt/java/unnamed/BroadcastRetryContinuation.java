/*
 * Chains on a Task. When its Integer result is 402, it calls FcmBroadcastProcessor.a with the
 * stored context, intent and flag, then returns that task after calling i on it with two handler
 * objects; otherwise it returns the given task.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FcmBroadcastProcessor;

public final class BroadcastRetryContinuation implements KeyParser {
    public final Context context;
    public final Intent intent;
    public final boolean isDirect;

public BroadcastRetryContinuation(final Context context, final Intent intent, final boolean isDirect) {
    this.context = context;
    this.intent = intent;
    this.isDirect = isDirect;
    }

@Override
public final Object continueWithTask(final Task task) {
        // A null or non-Integer result throws on the cast or the unboxing.
        return ((Integer) task.m()).intValue() == 402 ? FcmBroadcastProcessor.a(this.context, this.intent, this.isDirect).i(new ResultHandler3(1), new MultiRoleHandler(6)) : task;
    }
}
