/*
 * Routes one Consumer interface to many static helpers in the OpenAI Java models and services. An
 * int kind chosen at construction picks the helper, and accept passes the stored Invocable target
 * and the incoming value to it. Both fields are final, so an instance always routes to the same
 * helper, and the class keeps no other state. Nothing is returned; any result or side effect
 * belongs to the selected helper.
 */
package unnamed;

import com.openai.models.FunctionDefinition;
import com.openai.models.beta.threads.runs.steps.FileSearchToolCall;
import com.openai.models.beta.threads.runs.steps.FunctionToolCallDelta;
import com.openai.models.finetuning.jobs.FineTuningJob;
import com.openai.models.finetuning.jobs.FineTuningJobEvent;
import com.openai.models.responses.FunctionShellTool;
import com.openai.models.responses.FunctionTool;
import com.openai.models.vectorstores.files.FileUpdateParams;
import com.openai.models.webhooks.FineTuningJobCancelledWebhookEvent;
import com.openai.models.webhooks.FineTuningJobFailedWebhookEvent;
import com.openai.models.webhooks.FineTuningJobSucceededWebhookEvent;
import com.openai.services.async.containers.FileServiceAsyncImpl;
import com.openai.services.blocking.containers.FileServiceImpl;

import java.util.function.Consumer;

public final class ApiCallConsumer implements Consumer {
    /**
     * Picks the branch in accept: 0 to 28 each name one helper, and every other value, negative
     * ones included, goes to the default branch.
     */
    public final int kind;
    /**
     * Passed unchanged as the first argument to whichever helper kind selects; it is not checked
     * for null here.
     */
    public final Invocable target;

    /**
     * Argument order is kind first, then target, the reverse of ClickDispatcher, which takes its
     * handler first.
     */
    public ApiCallConsumer(int kind, Invocable target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        Invocable target = this.target;
        // Each case returns at once, so one helper runs per call; for example, kind 13 calls
        // FineTuningJob.c(target, value) and nothing else.
        switch (kind) {
            case 0:
                FileSearchToolCall.FileSearch.a(target, value);
                return;
            case 1:
                FileSearchToolCall.FileSearch.b(target, value);
                return;
            case 2:
                FileSearchToolCall.FileSearch.Result.a(target, value);
                return;
            case 3:
                FileSearchToolCall.FileSearch.Result.Content.a(target, value);
                return;
            case 4:
                // The bare FileServiceAsyncImpl here and in case 6 is the imported containers
                // class; cases 5 and 7 write the vectorstores and root async classes with full
                // package names because their simple names clash.
                FileServiceAsyncImpl.c(target, value);
                return;
            case 5:
                com.openai.services.async.vectorstores.FileServiceAsyncImpl.WithRawResponseImpl.f(target, value);
                return;
            case 6:
                FileServiceAsyncImpl.WithRawResponseImpl.c(target, value);
                return;
            case 7:
                com.openai.services.async.FileServiceAsyncImpl.WithRawResponseImpl.h(target, value);
                return;
            case 8:
                // Likewise, the bare FileServiceImpl is the imported containers blocking class,
                // while cases 9 and 10 fully qualify the vectorstores and root blocking ones.
                FileServiceImpl.WithRawResponseImpl.a(target, value);
                return;
            case 9:
                com.openai.services.blocking.vectorstores.FileServiceImpl.WithRawResponseImpl.a(target, value);
                return;
            case 10:
                com.openai.services.blocking.FileServiceImpl.WithRawResponseImpl.a(target, value);
                return;
            case 11:
                FileUpdateParams.Body.a(target, value);
                return;
            case 12:
                // Cases 12 to 15 call four FineTuningJob helpers in the order d, c, b, a, so the
                // kind number does not follow the helper letter.
                FineTuningJob.d(target, value);
                return;
            case 13:
                FineTuningJob.c(target, value);
                return;
            case 14:
                FineTuningJob.b(target, value);
                return;
            case 15:
                FineTuningJob.a(target, value);
                return;
            case 16:
                FineTuningJob.Hyperparameters.a(target, value);
                return;
            case 17:
                FineTuningJob.Hyperparameters.b(target, value);
                return;
            case 18:
                FineTuningJob.Hyperparameters.c(target, value);
                return;
            case 19:
                FineTuningJob.Method.c(target, value);
                return;
            case 20:
                FineTuningJob.Method.a(target, value);
                return;
            case 21:
                FineTuningJob.Method.b(target, value);
                return;
            case 22:
                FineTuningJobCancelledWebhookEvent.a(target, value);
                return;
            case 23:
                FineTuningJobEvent.a(target, value);
                return;
            case 24:
                FineTuningJobFailedWebhookEvent.a(target, value);
                return;
            case 25:
                FineTuningJobSucceededWebhookEvent.a(target, value);
                return;
            case 26:
                FunctionDefinition.a(target, value);
                return;
            case 27:
                FunctionShellTool.a(target, value);
                return;
            case 28:
                FunctionTool.a(target, value);
                return;
            // Kind 29 and any value outside 0 to 28 land here, so an out-of-range kind is not
            // rejected but routed to FunctionToolCallDelta.a.
            default:
                FunctionToolCallDelta.a(target, value);
        }
    }
}
