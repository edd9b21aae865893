/*
 * Runnable that performs one of three deferred actions, chosen by variant, on a stored target
 * using a stored int code and payload. Variants 0 and 1 call into an activity result registry, the
 * first with a SynchronousResult's field and the second with an Intent wrapping an
 * IntentSender.SendIntentException. All other variants pass the code and payload to a
 * DeviceProfileWriter's c field.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.ComponentActivity$activityResultRegistry$1;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.profileinstaller.DeviceProfileWriter;

public final class ActivityResultRunnable implements Runnable {
    public final int variant;
    public final int code;
    public final Object target;
    public final Object payload;

    /**
     * Argument order differs from field order: the second argument becomes code and the third
     * becomes variant.
     */
    public ActivityResultRunnable(Object obj, int i, int kind, Object value) {
        this.variant = kind;
        this.target = obj;
        this.code = i;
        this.payload = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.variant;
        Object value = this.payload;
        Object owner = this.target;
        int requestCode = this.code;
        switch (i) {
            case 0:
                ComponentActivity$activityResultRegistry$1 resultRegistry = (ComponentActivity$activityResultRegistry$1) owner;
                ActivityResultContract.SynchronousResult synchronousResult = (ActivityResultContract.SynchronousResult) value;
                int ignored = ComponentActivity$activityResultRegistry$1.j;
                resultRegistry.a(requestCode, synchronousResult.a);
                return;
            case 1:
                ComponentActivity$activityResultRegistry$1 senderRegistry = (ComponentActivity$activityResultRegistry$1) owner;
                IntentSender.SendIntentException sendIntentException = (IntentSender.SendIntentException) value;
                int ignoredAgain = ComponentActivity$activityResultRegistry$1.j;
                // The exception rides as an extra on an Intent carrying the intent-sender action.
                senderRegistry.b(requestCode, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", sendIntentException));
                return;
            // Any variant other than 0 or 1, for example 2 or -1, lands here; a target that is not
            // a DeviceProfileWriter throws ClassCastException when run.
            default:
                ((DeviceProfileWriter) owner).c.b(requestCode, value);
                return;
        }
    }
}
