/*
 * Function that forwards each applied value, together with a stored Invocable, to one of thirty
 * static helpers in OpenAI async service classes and returns that helper's result. The fixed
 * integer kind picks the helper: 0 to 6 go to message-service raw-response helpers, 7 to 15 to the
 * model service, 16 to 18 to moderation, 19 to 24 to eval run output items, 25 to 27 to upload
 * parts, and 28 plus the default to fine-tuning checkpoint permissions.
 */
package unnamed;

import com.openai.services.async.ModelServiceAsyncImpl;
import com.openai.services.async.ModerationServiceAsyncImpl;
import com.openai.services.async.beta.threads.MessageServiceAsyncImpl;
import com.openai.services.async.evals.runs.OutputItemServiceAsyncImpl;
import com.openai.services.async.finetuning.checkpoints.PermissionServiceAsyncImpl;
import com.openai.services.async.uploads.PartServiceAsyncImpl;

import java.util.function.Function;

public final class ServiceMethodFunction implements Function {
    /**
     * Chooses the helper in apply. Any value outside 0 to 28 falls to the default and calls
     * PermissionServiceAsyncImpl.c.
     */
    public final int kind;
    /**
     * Passed unchanged as the first argument to the chosen helper.
     */
    public final Invocable callback;

    public ServiceMethodFunction(int kind, Invocable callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        Invocable callback = this.callback;
        // Helper letters within one class do not follow case order; for example, case 0 calls c
        // and case 5 calls b, so find a target by its case number.
        switch (kind) {
            case 0:
                return MessageServiceAsyncImpl.WithRawResponseImpl.c(callback, obj);
            case 1:
                return MessageServiceAsyncImpl.WithRawResponseImpl.i(callback, obj);
            case 2:
                return MessageServiceAsyncImpl.WithRawResponseImpl.g(callback, obj);
            case 3:
                return MessageServiceAsyncImpl.WithRawResponseImpl.k(callback, obj);
            case 4:
                return MessageServiceAsyncImpl.WithRawResponseImpl.h(callback, obj);
            case 5:
                return MessageServiceAsyncImpl.WithRawResponseImpl.b(callback, obj);
            case 6:
                return MessageServiceAsyncImpl.WithRawResponseImpl.j(callback, obj);
            case 7:
                return ModelServiceAsyncImpl.c(callback, obj);
            case 8:
                return ModelServiceAsyncImpl.a(callback, obj);
            case 9:
                return ModelServiceAsyncImpl.b(callback, obj);
            case 10:
                return ModelServiceAsyncImpl.WithRawResponseImpl.g(callback, obj);
            case 11:
                return ModelServiceAsyncImpl.WithRawResponseImpl.c(callback, obj);
            case 12:
                return ModelServiceAsyncImpl.WithRawResponseImpl.f(callback, obj);
            case 13:
                return ModelServiceAsyncImpl.WithRawResponseImpl.a(callback, obj);
            case 14:
                return ModelServiceAsyncImpl.WithRawResponseImpl.e(callback, obj);
            case 15:
                return ModelServiceAsyncImpl.WithRawResponseImpl.d(callback, obj);
            case 16:
                return ModerationServiceAsyncImpl.a(callback, obj);
            case 17:
                return ModerationServiceAsyncImpl.WithRawResponseImpl.b(callback, obj);
            case 18:
                return ModerationServiceAsyncImpl.WithRawResponseImpl.a(callback, obj);
            case 19:
                return OutputItemServiceAsyncImpl.b(callback, obj);
            case 20:
                return OutputItemServiceAsyncImpl.a(callback, obj);
            case 21:
                return OutputItemServiceAsyncImpl.WithRawResponseImpl.c(callback, obj);
            case 22:
                return OutputItemServiceAsyncImpl.WithRawResponseImpl.a(callback, obj);
            case 23:
                return OutputItemServiceAsyncImpl.WithRawResponseImpl.d(callback, obj);
            case 24:
                return OutputItemServiceAsyncImpl.WithRawResponseImpl.b(callback, obj);
            case 25:
                return PartServiceAsyncImpl.a(callback, obj);
            case 26:
                return PartServiceAsyncImpl.WithRawResponseImpl.b(callback, obj);
            case 27:
                return PartServiceAsyncImpl.WithRawResponseImpl.a(callback, obj);
            case 28:
                return PermissionServiceAsyncImpl.a(callback, obj);
            // Out-of-range kinds, including negatives, land here rather than raising an error.
            default:
                return PermissionServiceAsyncImpl.c(callback, obj);
        }
    }
}
